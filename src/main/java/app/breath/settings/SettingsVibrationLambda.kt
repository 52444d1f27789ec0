package app.breath.settings

import runtime.RuntimeHelpers
import app.breathe.screen.CallbackLambda
import androidx.compose.runtime.Composer
import app.breathe.screen.ViewModelActionHandler
import app.breathing.viewmodel.BreathingViewModel

/**
 * A lambda class that implements Function2 for displaying a settings switch.
 *
 * @param enabled The current enabled state.
 * @param onChange The callback for when the switch is toggled.
 * @param viewModel The view model.
 * @param changedFlags Flags for tracking changes in the composition.
 * @param variant 0 shows the vibration switch, any other value the enabled switch.
 */
class SettingsVibrationLambda(
    val enabled: Boolean,
    val onChange: Function1<*, *>,
    val viewModel: BreathingViewModel,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags argument is never read; the flags passed on are rebuilt from changedFlags
     * on every call.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            // onChange is cast only here, so a handler that does not match the variant fails with
            // ClassCastException on invoke, not at construction.
            0 -> app.breath.settings.VibrationSwitch(
                enabled,
                onChange as CallbackLambda,
                viewModel,
                composer,
                RuntimeHelpers.updateChangedFlags(changedFlags or 1) // Update changed flags
            )
            else -> app.breath.settings.EnabledSwitch(
                enabled,
                onChange as ViewModelActionHandler,
                viewModel,
                composer,
                RuntimeHelpers.updateChangedFlags(changedFlags or 1) // Update changed flags
            )
        }
    }
}
