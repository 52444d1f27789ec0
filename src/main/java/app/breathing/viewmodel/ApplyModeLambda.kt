/*
 * Applies a sleep-timer choice by updating state and saving its minutes, then reacts to it only
 * while started with music enabled.
 */
package app.breathing.viewmodel

import androidx.datastore.preferences.core.edit
import app.breathing.SleepTimerOption

class ApplyModeLambda(
    private val manager: BreathingViewModel,
    private val mode: SleepTimerOption
) {
    suspend operator fun invoke() {
        manager._timerOption.value = mode
        manager.settings.edit { prefs ->
            SaveMinutesLambda(mode)(prefs)
        }
        if (manager.started && manager._backgroundMusicEnabled.value) {
            // Choosing DISABLED stops the music; any other option restarts the timer.
            if (mode == SleepTimerOption.DISABLED) {
                manager.backgroundMusicManager.stop()
            } else manager.startTimer()
        }
    }
}
