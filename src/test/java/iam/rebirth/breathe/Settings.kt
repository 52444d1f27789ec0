/*
 * Reads and writes the app's settings DataStore from tests, blocking until each operation
 * finishes. storeSettings clears the store and applies block in the same edit, storedSetting reads
 * one boolean by key name, and PRIVACY_ACCEPTED names the consent key.
 */
package iam.rebirth.breathe

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import app.breathing.viewmodel.settingsDataStore

/** The app's settings DataStore is one per process: tests start from a cleared one, set as [block] says. */
fun storeSettings(block: (MutablePreferences) -> Unit = {}) = runBlocking {
    // Clearing and setting in one edit means no reader ever sees the cleared store without the new
    // values.
    RuntimeEnvironment.getApplication().settingsDataStore.edit { it.clear(); block(it) }
}

fun storedSetting(name: String): Boolean? = runBlocking {
    RuntimeEnvironment.getApplication().settingsDataStore.data.first()[booleanPreferencesKey(name)]
}

val PRIVACY_ACCEPTED = booleanPreferencesKey("privacy_accepted")
