/*
 * Stores one custom breathing set in the given mutable preferences as a JSON string under the key
 * the view model supplies.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.MutablePreferences

import iam.rebirth.breathe.data.CustomBreathingSet

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class SaveCustomSetAction(private val set: CustomBreathingSet) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[BreathingViewModel.getCustomBreathingSetKey()] = Json.encodeToString(set)
    }
}
