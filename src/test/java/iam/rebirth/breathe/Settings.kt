package iam.rebirth.breathe

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import settings.dataStore

/** The app's settings DataStore is one per process: tests start from a cleared one, set as [block] says. */
fun storeSettings(block: (MutablePreferences) -> Unit = {}) = runBlocking {
    RuntimeEnvironment.getApplication().dataStore.edit { it.clear(); block(it) }
}

fun storedSetting(name: String): Boolean? = runBlocking {
    RuntimeEnvironment.getApplication().dataStore.data.first()[booleanPreferencesKey(name)]
}

val PRIVACY_ACCEPTED = booleanPreferencesKey("privacy_accepted")
