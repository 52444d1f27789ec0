/*
 * Writes the background-music enabled flag under enabledKey, inside an open DataStore edit.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.MutablePreferences

class SaveBooleanLambda(private val enabled: Boolean) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.enabledKey] = enabled
    }
}
