package app.breath.settings

import runtime.RuntimeHelpers
import androidx.compose.runtime.Composer
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.BreathingViewModel

/**
 * A lambda class that implements Function2 for duration picker functionality.
 *
 * @param title The picker title.
 * @param currentDuration The current selected duration.
 * @param onDurationChange The callback for when the duration selection changes.
 * @param viewModel The view model.
 * @param changedFlags Flags for tracking changes.
 */
class DurationPickerLambda(
    title: String,
    currentDuration: SleepTimerOption,
    onDurationChange: (Int) -> Unit,
    viewModel: BreathingViewModel,
    changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Values are captured once, so every invoke shows the same title, duration and callback.
     */
    private val title: String = title
    private val currentDuration: SleepTimerOption = currentDuration
    private val onDurationChange: Function1<Int, Unit> = onDurationChange
    private val viewModel: BreathingViewModel = viewModel
    private val changedFlags: Int = changedFlags

    /**
     * The flags argument is ignored; changedFlags has bit 0 forced on instead, e.g. 0x30 becomes
     * 0x31, while an odd value stays the same.
     */
    override fun invoke(composer: Composer, flags: Int) {
        app.breath.settings.DurationPicker(
            title,
            currentDuration,
            onDurationChange,
            viewModel,
            composer,
            RuntimeHelpers.updateChangedFlags(changedFlags or 1) // Update changed flags
        )
    }
}
