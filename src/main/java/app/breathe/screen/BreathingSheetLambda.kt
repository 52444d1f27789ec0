/*
 * Composes a breathing sheet's body as a composable lambda whose mode field picks one of two
 * layouts. Both modes first style the system bars from the view model's theme flow, then read the
 * current BreathingMode from modeState. Mode 0 shows the custom-set editor when the mode's color
 * scheme is CUSTOM, and otherwise a breathwork list whose selection goes through a CallbackLambda.
 * Any other mode always shows the list, indexed by the view model's selected-set flow, with
 * selection going through a BreathworkSelectHandler.
 */
package app.breathe.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.breath.compose.ComposeHelpers
import androidx.compose.runtime.Composer
import app.breathe.sheet.SheetEditors
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.theme.SystemBarsController
import iam.rebirth.breathe.data.BreathingColorScheme
import iam.rebirth.breathe.data.BreathingMode
import iam.rebirth.breathe.data.BreathingSet
import iam.rebirth.breathe.data.CustomBreathingSet
import app.breath.compose.observe

/**
 * The states come from the caller and are untyped. The casts in invoke assume modeState holds a
 * BreathingMode and durationState a Number, and any other value fails at the cast during
 * composition.
 */
class BreathingSheetLambda(
    @JvmField val viewModel: BreathingViewModel,
    @JvmField val modeState: MutableState<Any?>,
    @JvmField val durationState: MutableState<Any?>,
    @JvmField val selectionState: MutableState<Any?>,
    @JvmField val mode: Int,
) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the changed flags pass the mask test and the composer reports it may skip,
                // this group keeps its earlier output and nothing below runs.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val theme = ComposeHelpers.observe(viewModel.themeModeFlow, composer)
                    // This runs on every composition that is not skipped, before either branch, so
                    // both branches get bars styled from the current theme.
                    SystemBarsController.instance.ApplySystemBars(theme.value as DisplayMode, composer, 48)
                    val breathingMode: State<*> = modeState
                    // The editor is chosen only for the CUSTOM color scheme, and every other
                    // scheme falls through to the list.
                    if ((breathingMode.value as BreathingMode).colorScheme == BreathingColorScheme.CUSTOM) {
                        // The two branches sit in replace groups with distinct keys, so switching
                        // scheme replaces one subtree with the other instead of matching their
                        // slots.
                        composer.startReplaceGroup(1212113810)
                        // Edits go to action mode 9, which calls saveSettings before it stores and
                        // persists the new custom set.
                        SheetEditors.customSetEditor(
                            ComposeHelpers.observe(viewModel.customSetFlow, composer).value as CustomBreathingSet,
                            ViewModelActionHandler(viewModel, 9),
                            null,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1212577043)
                        val title = ComposeHelpers.stringResource(
                            (breathingMode.value as BreathingMode).breathworkName, composer
                        )
                        val sets: List<BreathingSet> = (breathingMode.value as BreathingMode).sets
                        // Number.toInt accepts any numeric type stored in durationState, and a
                        // null there fails at the cast.
                        val setIndex = (durationState.value as Number).toInt()
                        // Selections go to a CallbackLambda built in mode 1 over the view model
                        // and selectionState.
                        AppComposables.breathworkList(
                            title, sets, setIndex, CallbackLambda(viewModel, selectionState, 1), viewModel, composer,
                            32832
                        )
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val theme = ComposeHelpers.observe(viewModel.themeModeFlow, composer)
                    SystemBarsController.instance.ApplySystemBars(theme.value as DisplayMode, composer, 48)
                    val breathingMode: State<*> = modeState
                    val title = ComposeHelpers.stringResource(
                        (breathingMode.value as BreathingMode).breathworkName, composer
                    )
                    val sets: List<BreathingSet> = (breathingMode.value as BreathingMode).sets
                    // The index is observed here, so a change of the selected set recomposes this
                    // sheet. Mode 0 reads durationState instead.
                    val setIndex = (ComposeHelpers.observe(viewModel.selectedSetIndexFlow, composer).value as Number).toInt()
                    // Unlike the callback in mode 0, this handler is given durationState as well
                    // as selectionState.
                    AppComposables.breathworkList(
                        title, sets, setIndex, BreathworkSelectHandler(viewModel, durationState, selectionState), viewModel,
                        composer, 32832
                    )
                }
            }
        }
    }
}
