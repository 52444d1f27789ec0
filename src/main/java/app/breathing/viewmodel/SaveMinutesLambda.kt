/*
 * Persists only the sleep-timer option's minutes under minutesKey, not the option itself.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import app.breathing.SleepTimerOption

class SaveMinutesLambda(private val mode: SleepTimerOption) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.minutesKey] = mode.minutes
    }
}
