/*
 * Writes the custom breathing set to settings and, when the custom colour scheme is selected,
 * refreshes the current phase durations.
 */
package app.breathing.viewmodel

import android.util.Log
import androidx.datastore.preferences.core.edit
import iam.rebirth.breathe.data.BreathingColorScheme
import iam.rebirth.breathe.data.CustomBreathingSet

/**
 * Failures are logged and swallowed, so callers get no signal that the set was not stored.
 */
suspend fun BreathingViewModel.saveCustomSet(set: CustomBreathingSet) {
    try {
        // SaveCustomSetAction writes the set into the preferences within one edit. If that edit
        // throws, the durations update is skipped and control goes to the catch.
        settings.edit { SaveCustomSetAction(set)(it) }

        // If custom scheme is active, update current durations
        if (selectedMode.value.colorScheme == BreathingColorScheme.CUSTOM) {
            // Runs only after the write completes, so the active custom scheme reads the newly
            // saved set.
            updateCurrentDurations()
        }
    } catch (e: Exception) {
        Log.e("BreathingViewModel", "Error saving custom breathing set", e)
    }
}
