/*
 * Suspend edit action that sets PrivacyStore's PRIVACY_ACCEPTED preference to true in the given
 * preferences.
 */
package app.breathing

import androidx.datastore.preferences.core.MutablePreferences

class PrivacyAcceptedEditor(
    private val store: PrivacyStore
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(
        prefs: MutablePreferences
    ) {
        prefs[store.PRIVACY_ACCEPTED] = true
    }
}
