/*
 * A coroutine body that stores the chosen hold sound id.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the chosen hold sound; the caller has already set it in memory.
 */
class SaveHoldSoundTask(
    private val viewModel: BreathingViewModel,
    private val soundId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The id is written under the view model's userHoldSoundKey in a single edit.
        viewModel.settings.edit { it[viewModel.userHoldSoundKey] = soundId }
    }
}
