/*
 * A coroutine body that stores the theme setting.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the theme setting; the settings collector then applies it.
 */
class SaveThemeTask(
    private val viewModel: BreathingViewModel,
    private val theme: DisplayMode,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // SavePreferenceNameLambda writes the theme into the preferences within the edit.
        viewModel.settings.edit { SavePreferenceNameLambda(viewModel, theme)(it) }
    }
}
