/*
 * Saves the interval, setIndexMap and optional sound choices together in a single atomic DataStore
 * edit by running SaveSettingsLambda on its preferences.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit
import app.breathing.SoundSet

class StoreSettingsLambda(
    private val manager: BreathingViewModel,
    private val interval: Int,
    private val settings: SoundSet?
) {
    suspend operator fun invoke() {
        manager.settings.edit { prefs ->
            SaveSettingsLambda(
                interval, manager, settings
            )(prefs)
        }
    }
}
