/*
 * Saves the DisplayMode by its enum name under themeModeKey, so renaming a constant changes the
 * stored string.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.MutablePreferences

class SavePreferenceNameLambda(
    private val manager: BreathingViewModel,
    private val mode: DisplayMode
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs.set(manager.themeModeKey, mode.name)
    }
}
