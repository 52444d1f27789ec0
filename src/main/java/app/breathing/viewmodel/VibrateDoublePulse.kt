package app.breathing.viewmodel

import android.os.Build
import android.os.VibrationEffect

/** Helper function to vibrate a double pulse pattern */
private suspend fun BreathingViewModel.vibrateDoublePulse() {
    // Amplitude 80 is on the 0–255 scale. Before O, strength cannot be set, so the same timings
    // alternate off and on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Pulse (50ms) -> Gap (200ms) -> Pulse (50ms)
        val timings = longArrayOf(
            0, // Start immediately
            50L,
            200L,
            50L
        )
        val amplitudes = intArrayOf(
            0, // Off
            80, // On
            0, // Off
            80 // On
        )
        vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
    } else {
        @Suppress("DEPRECATION") vibrator.vibrate(
                longArrayOf(0L, 50L, 200L, 50L),
                -1
            )
    }
}
