/*
 * Turns one untyped value from the UI into a view model action, with the mode field choosing both
 * the action and the type expected for the value. Most modes cast the value, write it to the
 * matching view model state where one exists, then launch a task class as a coroutine in
 * viewModelScope. Mode 6 and the fallback launch nothing, and mode 4 plays a loaded sound. Only
 * the fallback returns something other than Unit, a RestoreStateDisposable.
 */
package app.breathe.screen

import androidx.lifecycle.viewModelScope
import app.breathing.BreathingState
import app.breathing.effects.RestoreStateDisposable
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode
import app.breathing.viewmodel.SaveAutoModeTask
import app.breathing.viewmodel.SaveCustomSetTask
import app.breathing.viewmodel.SaveDurationTask
import app.breathing.viewmodel.SaveExhaleSoundTask
import app.breathing.viewmodel.SaveHoldSoundTask
import app.breathing.viewmodel.SaveInhaleSoundTask
import app.breathing.viewmodel.SaveSleepTimerTask
import app.breathing.viewmodel.SaveThemeTask
import app.breathing.viewmodel.SaveVoiceCuesTask
import app.breathing.viewmodel.StopPreviousSoundTask
import iam.rebirth.breathe.data.CustomBreathingSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A value of the wrong type for the mode, or a null, fails at that mode's cast.
 */
class ViewModelActionHandler(
    @JvmField val viewModel: BreathingViewModel,
    @JvmField val mode: Int,
) : (Any?) -> Any? {
    // The task classes are the coroutine bodies launched in the view model's scope
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val theme = value as DisplayMode
                // Mode 0, like modes 7 and 8, writes no in-memory state here and only hands the
                // value to its task.
                viewModel.viewModelScope.launch(
                    block = SaveThemeTask(viewModel, theme, null) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                val soundId = value as String
                // The inhale, exhale and hold modes write the state before launching, so readers
                // see the new id without waiting for the task.
                viewModel.inhaleSoundId.value = soundId
                viewModel.viewModelScope.launch(
                    block = SaveInhaleSoundTask(viewModel, soundId, null) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                val soundId = value as String
                viewModel.exhaleSoundId.value = soundId
                viewModel.viewModelScope.launch(
                    block = SaveExhaleSoundTask(viewModel, soundId, null) as suspend CoroutineScope.() -> Unit
                )
            }
            3 -> {
                val soundId = value as String
                viewModel.holdSoundId.value = soundId
                viewModel.viewModelScope.launch(
                    block = SaveHoldSoundTask(viewModel, soundId, null) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                val filePath = value as String
                // The current stream id is saved before play replaces it, so the launched task is
                // handed the earlier stream.
                val previousStreamId = viewModel.soundStreamId
                // If the path is not in soundIds, this mode does nothing at all.
                val loadedSoundId = viewModel.soundIds[filePath] as Int?
                if (loadedSoundId != null) {
                    // SoundPool.play runs at full left and right volume, priority 1, no looping
                    // and normal rate. The returned stream id is stored, including 0 when play
                    // fails.
                    viewModel.soundStreamId = viewModel.soundPool.play(
                        loadedSoundId,
                        1.0f,
                        1.0f,
                        1,
                        0,
                        1.0f
                    )
                    viewModel.viewModelScope.launch(
                        block = StopPreviousSoundTask(previousStreamId, viewModel, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            5 -> {
                val enabled = value as Boolean
                viewModel.voiceCuesEnabled.value = enabled
                viewModel.viewModelScope.launch(
                    block = SaveVoiceCuesTask(viewModel, enabled, null) as suspend CoroutineScope.() -> Unit
                )
            }
            6 -> {
                val enabled = value as Boolean
                // Mode 6 hands the value straight to the view model and launches no task here.
                viewModel.setBackgroundMusicEnabled(enabled)
            }
            7 -> {
                val option = value as SleepTimerOption
                viewModel.viewModelScope.launch(
                    block = SaveSleepTimerTask(option, null, viewModel) as suspend CoroutineScope.() -> Unit
                )
            }
            8 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(
                    block = SaveAutoModeTask(viewModel, enabled, null) as suspend CoroutineScope.() -> Unit
                )
            }
            9 -> {
                val set = value as CustomBreathingSet
                // Mode 9 calls saveSettings before replacing the custom set. Mode 11 is otherwise
                // the same but skips that call.
                viewModel.saveSettings()
                viewModel.customSet.value = set
                viewModel.viewModelScope.launch(
                    block = SaveCustomSetTask(viewModel, set, null) as suspend CoroutineScope.() -> Unit
                )
            }
            10 -> {
                val minutes = value as Int
                viewModel.saveSettings()
                // Minutes become seconds, so 5 gives 300.
                val seconds = minutes * 60
                viewModel.durationSeconds.value = seconds
                // The countdown is reset only while STOPPED, so changing the duration during a
                // session leaves remainingSeconds as it is. With phase STOPPED and 5 minutes, both
                // values become 300.
                if (viewModel.phase.value == BreathingState.STOPPED) {
                    viewModel.remainingSeconds.value = seconds
                }
                viewModel.viewModelScope.launch(
                    block = SaveDurationTask(viewModel, seconds, null) as suspend CoroutineScope.() -> Unit
                )
            }
            11 -> {
                val set = value as CustomBreathingSet
                viewModel.customSet.value = set
                viewModel.viewModelScope.launch(
                    block = SaveCustomSetTask(viewModel, set, null) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // The music switch is read before background music is turned off. The returned
                // disposable receives that earlier value.
                val previousValue = viewModel.backgroundMusicEnabled.value as Boolean
                // This fallback handles every mode outside 0 to 11, negatives included. The read
                // above assumes backgroundMusicEnabled holds a non-null Boolean.
                viewModel.setBackgroundMusicEnabled(false)
                return RestoreStateDisposable(viewModel, previousValue)
            }
        }
        // Every mode except the fallback ends here.
        return Unit
    }
}
