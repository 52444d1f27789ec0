/*
 * Plays a breathing-cycle vibration of about the given length. With amplitude control it uses 83
 * ms on-off ticks that fade in strength. Otherwise it uses a buildVibrationPattern pattern,
 * through the old vibrate call below API 26.
 */
package app.breathing.viewmodel

import android.os.Build
import android.os.VibrationEffect

/** Helper function to vibrate a breathing cycle with a gentle wave pattern */
private suspend fun BreathingViewModel.vibrateBreathCycle(durationMs: Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && vibrator.hasAmplitudeControl()) {
        // Each tick is 40 ms on plus 43 ms off, so 1000 ms gives 12 ticks and anything under 83 ms
        // gives none.
        val numTicks = (durationMs / 83).toInt()

        val timings = LongArray(numTicks * 2)
        val amplitudes = IntArray(numTicks * 2)

        for (i in 0 until numTicks) {
            // Fade from 80 to 20 amplitude
            val progress = i.toFloat() / numTicks
            // With 12 ticks, tick 0 gets 80, tick 6 gets (1 - 0.5) * 60 + 20 = 50, and tick 11
            // gets 25.
            val amplitude = ((1f - progress) * 60 + 20).toInt().coerceIn(20, 80)

            val idx = i * 2
            timings[idx] =
                40L
            timings[idx + 1] =
                43L

            amplitudes[idx] = amplitude
            amplitudes[idx + 1] = 0
        }

        vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        return
    }

    // Fallback
    val pattern = buildVibrationPattern(durationMs, false)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
    } else {
        @Suppress("DEPRECATION") vibrator.vibrate(pattern, -1)
    }
}
