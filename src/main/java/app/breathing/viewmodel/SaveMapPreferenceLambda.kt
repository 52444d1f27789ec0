/*
 * Serializes the view model's setIndexMap to a JSON string with kotlinx.serialization and stores
 * it under setIndexMapKey, because Preferences DataStore has no map type.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class SaveMapPreferenceLambda(private val manager: BreathingViewModel) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.setIndexMapKey] =
            Json.encodeToString(Json.serializersModule.serializer<Map<String, Int>>(), manager.setIndexMap)
    }
}
