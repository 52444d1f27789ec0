package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.breathing.viewmodel.settingsDataStore

/** The one "settings" DataStore. */
val Context.dataStore: DataStore<Preferences> get() = settingsDataStore
