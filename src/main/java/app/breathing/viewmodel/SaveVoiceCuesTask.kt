/*
 * A coroutine body that stores the cue switch.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the vibration cue switch; the caller has already set it in memory.
 */
class SaveVoiceCuesTask(
    private val viewModel: BreathingViewModel,
    private val enabled: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // voiceKey here is the package-level alias of PreferenceKeys.voiceKey.
        viewModel.settings.edit { it[voiceKey] = enabled }
    }
}
