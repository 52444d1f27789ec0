/*
 * Writes value under intKey; it needs MutablePreferences, so it runs only inside an edit.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.MutablePreferences

class SaveIntLambda(private val value: Int) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.intKey] = value
    }
}
