package app.breath.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import B0.t_2
import app.breathe.screen.ViewModelActionHandler
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.theme.SystemBarsController
import iam.rebirth.breathe.R
import t.w_2

/**
 * A specialized lambda class for the sound label sheet, with a custom invoke method.
 *
 * @param theme The current theme.
 * @param soundOptions The sounds to choose from.
 * @param selectedSound The currently selected sound.
 * @param onSoundSelected Callback when a sound is selected.
 * @param onPlaySound Callback to play a sound.
 * @param viewModel The view model.
 * @param enabled The current enabled state.
 * @param onEnabledChange Callback when the enabled state changes.
 * @param soundType State holding which sound ("inhale", "exhale" or "hold") the sheet edits.
 */
class SoundLabelSheetLambda(
    theme: DisplayMode,
    soundOptions: List<String>,
    selectedSound: String,
    onSoundSelected: Function1<String, Unit>,
    onPlaySound: ViewModelActionHandler,
    viewModel: BreathingViewModel,
    enabled: Boolean,
    onEnabledChange: ViewModelActionHandler,
    soundType: MutableState<Any?>
) : Function3<w_2, Composer, Int, Unit> {
    private val theme: DisplayMode = theme
    private val soundOptions: List<String> = soundOptions
    private val selectedSound: String = selectedSound
    private val onSoundSelected: Function1<String, Unit> = onSoundSelected
    private val onPlaySound: ViewModelActionHandler = onPlaySound
    private val viewModel: BreathingViewModel = viewModel
    private val enabled: Boolean = enabled
    private val onEnabledChange: ViewModelActionHandler = onEnabledChange
    private val soundType: MutableState<Any?> = soundType

    override fun invoke(
        columnScope: w_2,
        composer: Composer,
        paramInt: Int
    ) {
        // Same test as the sound sheet: bit 0x10 set, bits 0x40 and 0x01 clear, and composer.skipping
        // true; 16 passes, 17 fails.
        if ((paramInt and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SystemBarsController.ObserveSystemBars(theme, composer, 48)

            // Only the literals "inhale", "exhale" and "hold" match; any other value, including
            // null, falls to the else branch.
            val sheetTitle = when (soundType.value as String?) {
                "inhale" -> t_2.k(composer, -1588478137, R.string.inhale_sound_title, composer, false)
                "exhale" -> t_2.k(composer, -1588475705, R.string.exhale_sound_title, composer, false)
                "hold" -> t_2.k(composer, -1588473339, R.string.hold_sound_title, composer, false)
                else -> {
                    // An unmatched type still calls startReplaceGroup then endReplaceGroup before
                    // yielding an empty title, so SoundLabelSheet is always called.
                    composer.startReplaceGroup(-1997965022)
                    composer.endReplaceGroup()
                    ""
                }
            }

            // columnScope is not forwarded; the final constant 262208 equals 0x40040.
            app.breath.settings.SoundLabelSheet(
                sheetTitle,
                soundOptions,
                selectedSound,
                onSoundSelected,
                onPlaySound,
                viewModel,
                enabled,
                onEnabledChange,
                composer,
                262208
            )
        }
    }
}
