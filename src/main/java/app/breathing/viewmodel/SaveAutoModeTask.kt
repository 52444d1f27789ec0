/*
 * Writes the sound auto mode switch, then loads the mode's sounds when it is on.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the sound auto mode; turning it on applies the current mode's preset sounds.
 */
class SaveAutoModeTask(
    private val viewModel: BreathingViewModel,
    private val enabled: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The edit finishes before the load, so loadModeSounds runs only once the switch is
        // stored; turning the switch off loads nothing.
        viewModel.settings.edit { it[BreathingViewModel.SOUND_AUTO_MODE_KEY] = enabled }
        if (enabled) viewModel.loadModeSounds()
    }
}
