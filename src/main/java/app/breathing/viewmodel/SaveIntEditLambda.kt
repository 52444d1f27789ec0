/*
 * Stores value under intKey in one DataStore edit of the view model's settings.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit

class SaveIntEditLambda(
    private val manager: BreathingViewModel,
    private val value: Int
) {
    suspend operator fun invoke() {
        manager.settings.edit { prefs ->
            SaveIntLambda(value)(prefs)
        }
    }
}
