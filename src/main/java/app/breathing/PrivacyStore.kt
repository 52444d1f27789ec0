/*
 * Holds a Context and the Boolean preferences key privacy_accepted, which PrivacyAcceptedEditor
 * sets to true.
 */
package app.breathing

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class PrivacyStore(val context: Context) {
    val PRIVACY_ACCEPTED: Preferences.Key<Boolean> = booleanPreferencesKey("privacy_accepted")
}
