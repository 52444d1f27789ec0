/*
 * Turns background music on or off: it sets the view model's state, saves the flag in DataStore,
 * and then either plays music or stops it and cancels any timer job.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit

class ApplyEnabledLambda(
    private val manager: BreathingViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        manager._backgroundMusicEnabled.value = enabled
        manager.settings.edit { prefs ->
            SaveBooleanLambda(enabled)(prefs)
        }
        if (enabled) {
            manager.playBackgroundMusic()
        } else {
            manager.backgroundMusicManager.stop()
            manager.timerJob?.cancel()
        }
    }
}
