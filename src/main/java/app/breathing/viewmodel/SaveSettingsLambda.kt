/*
 * Writes the breathing settings into one MutablePreferences: the interval as text, setIndexMap as
 * JSON, and the inhale, exhale and hold sounds when a SoundSet is given.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import app.breathing.SoundSet
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class SaveSettingsLambda(
    private val interval: Int,
    private val manager: BreathingViewModel,
    private val settings: SoundSet?
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        // The interval is stored as a string, so 4 becomes "4" and readers must parse it back.
        prefs[PreferenceKeys.intervalKey] = interval.toString()
        prefs[PreferenceKeys.setIndexMapKey] =
            Json.encodeToString(Json.serializersModule.serializer<MutableMap<String, Int>>(), manager.setIndexMap)
        if (settings != null) {
            prefs.set(manager.userInhaleSoundKey, settings.inhale)
            prefs.set(manager.userExhaleSoundKey, settings.exhale)
            prefs.set(manager.userHoldSoundKey, settings.hold)
        }
    }
}
