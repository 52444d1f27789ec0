package app.breathing.viewmodel

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Keep this delegate top-level, so only one DataStore exists for this file name.
 */
private val Context.settingsDataStore by preferencesDataStore(
    name = BreathingDefaults.PREFERENCES_NAME
)
