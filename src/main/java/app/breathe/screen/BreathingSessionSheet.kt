/*
 * Builds the session setup sheet. It reads the view model's theme flow to style the system bars,
 * then passes a title, fixed minute choices, the current duration in minutes and three callbacks
 * to AppComposables.sessionSheet. The dismiss callback is a remembered SheetDismissAction of kind
 * 0 that holds the four MutableState objects, so it reads and writes their values only when it
 * runs.
 */
package app.breathe.screen

import app.breath.compose.ComposeHelpers
import app.breath.compose.observe
import androidx.compose.runtime.MutableState
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import androidx.compose.runtime.Composer

import app.breathe.theme.SystemBars
import iam.rebirth.breathe.R

class BreathingSessionSheet(
    val viewModel: BreathingViewModel,
    val selectedMode: MutableState<Any?>,
    val durationSeconds: MutableState<Any?>,
    val showSetup: MutableState<Any?>,
    val showCustomEdit: MutableState<Any?>,
    val showBreathworkSelection: MutableState<Any?>,
) : Function3<t.w_2, Composer, Int, Unit> {
    override fun invoke(sheet: t.w_2, composer: Composer, flags: Int) {
        // The body is skipped only when the flag bits under mask 0x51 equal exactly 16 and
        // composer.skipping is true.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The observed value is cast to DisplayMode, so the theme flow must emit DisplayMode
            // values or the cast throws ClassCastException.
            val themeState = ComposeHelpers.observe(viewModel.themeModeFlow, composer)
            SystemBars.ForSheet(
                themeState.value as DisplayMode,
                composer, 48
            )
            val title = ComposeHelpers.stringResource(R.string.session_setup_title, composer)
            val list = listOf(
                3,
                5,
                9,
                12,
                15,
                20,
                30,
                60,
                120,
                240,
                480,
                720
            )
            // Integer division truncates, so 300 seconds gives 5 and 90 seconds gives 1. A null
            // durationSeconds throws at the cast.
            val minutes = (durationSeconds.value as Number).toInt() / 60
            val viewModelCallback = ViewModelActionHandler(viewModel, 10)
            val setupCallback = ViewModelStateLambda(viewModel, showSetup, 1)
            composer.startReplaceGroup(254432818)
            val changed = composer.changed(selectedMode)
            var cached = composer.rememberedValue()
            // The action is rebuilt only on first composition or when composer.changed reports a
            // different selectedMode object. Otherwise the cached instance is reused.
            if (changed || cached == Composer.Empty) {
                cached = SheetDismissAction(
                    0,
                    showSetup,
                    selectedMode,
                    showCustomEdit,
                    showBreathworkSelection
                )
                composer.updateRememberedValue(cached)
            }
            val function = cached as Function0<*>
            composer.endReplaceGroup()
            AppComposables.sessionSheet(title, list, minutes, viewModelCallback, viewModel, setupCallback, function, composer, 32816)
        }
    }
}
