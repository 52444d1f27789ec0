/*
 * A coroutine body that stores the chosen inhale sound id.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the chosen inhale sound; the caller has already set it in memory.
 */
class SaveInhaleSoundTask(
    private val viewModel: BreathingViewModel,
    private val soundId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The id is written under the view model's userInhaleSoundKey in a single edit.
        viewModel.settings.edit { it[viewModel.userInhaleSoundKey] = soundId }
    }
}
