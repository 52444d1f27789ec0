/*
 * Gives any Context a settingsDataStore property, a preferences DataStore stored under the
 * BreathingDefaults name.
 */
package app.breathing.viewmodel

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.breathing.config.BreathingDefaults

internal val Context.settingsDataStore by preferencesDataStore(
    name = BreathingDefaults.PREFERENCES_NAME
)
