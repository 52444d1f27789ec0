/*
 * Persists the view model's setIndexMap as JSON in one DataStore edit, via
 * SaveMapPreferenceLambda.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit

class EditPreferencesLambda(private val manager: BreathingViewModel) {
    suspend operator fun invoke() {
        manager.settings.edit { prefs ->
            SaveMapPreferenceLambda(manager)(prefs)
        }
    }
}
