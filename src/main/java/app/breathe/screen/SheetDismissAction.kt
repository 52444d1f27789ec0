/*
 * Runs one of two click actions chosen by kind, reading its four untyped fields as different types
 * for each kind. Kind 0 closes the setup step and opens either the custom editor or the breathwork
 * selection. Any other kind advances the tour pager or, on the last card, calls the finish
 * callback.
 */
package app.breathe.screen

import androidx.compose.runtime.MutableState
import v.j

import app.breathe.tour.NextPageAction

import iam.rebirth.breathe.data.BreathingColorScheme
import iam.rebirth.breathe.data.BreathingMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetDismissAction(
    val kind: Int,
    val showSetup: Any,
    val selectedMode: Any,
    val showCustomEdit: Any,
    val showBreathworkSelection: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val showSetup = this.showSetup as MutableState<Any?>
                val selectedMode = this.selectedMode as MutableState<Any?>
                val showCustomEdit = this.showCustomEdit as MutableState<Any?>
                val showBreathworkSelection = this.showBreathworkSelection as MutableState<Any?>
                showSetup.value = false
                // Exactly one follow-up flag is set, chosen by whether the selected mode uses the
                // CUSTOM color scheme.
                if ((selectedMode.value as BreathingMode).colorScheme == BreathingColorScheme.CUSTOM) {
                    showCustomEdit.value = true
                } else {
                    showBreathworkSelection.value = true
                }
            }
            else -> {
                val localPagerState = this.showSetup as v.d_2
                val cards = this.selectedMode as List<*>
                val scope = this.showCustomEdit as CoroutineScope
                val onFinish = this.showBreathworkSelection as FinishCallback
                // With three cards, j() values 0 and 1 launch NextPageAction in scope, and 2 or
                // more call onFinish.
                if (localPagerState.j() < cards.size - 1) {
                    scope.launch(
                        block = NextPageAction(localPagerState, null)
                    )
                } else {
                    onFinish.invoke()
                }
            }
        }
    }
}
