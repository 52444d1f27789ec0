/*
 * Click callbacks chosen by variant. Variants 0 and 1 close one dialog state and open session
 * setup by writing false and then true into the two MutableStates; any other variant saves the
 * view model's settings before running the callback held in secondary.
 */
package app.breathe.screen

import androidx.compose.runtime.MutableState
import app.breathing.viewmodel.BreathingViewModel

class DialogCallbackLambda(
    val primary: Any?,
    val secondary: Any?,
    val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> { val showBreathworkSelection = primary as MutableState<Any?>; val showBreathingSessionSetup = secondary as MutableState<Any?>; showBreathworkSelection.value = false; showBreathingSessionSetup.value = true; }
            1 -> { val showCustomBreathingEdit = primary as MutableState<Any?>; val showBreathingSessionSetup = secondary as MutableState<Any?>; showCustomBreathingEdit.value = false; showBreathingSessionSetup.value = true; }
            else -> { val viewModel = primary as BreathingViewModel; viewModel.saveSettings(); (secondary as Function0<*>).invoke(); }
        }
        return Unit
    }
}
