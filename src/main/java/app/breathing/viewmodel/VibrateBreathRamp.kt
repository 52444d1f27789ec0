/*
 * Plays a rising vibration over the given duration: ten equal segments grow along a parabola where
 * amplitude control exists, or the buildVibrationPattern fallback plays instead.
 */
package app.breathing.viewmodel

import android.os.Build
import android.os.VibrationEffect

/** Helper function to vibrate a breathing cycle with a smooth ramp */
private suspend fun BreathingViewModel.vibrateBreathRamp(durationMs: Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && vibrator.hasAmplitudeControl()) {
        val numTicks = 10
        // Integer division drops the remainder: 1005 ms gives 100 ms segments, so the waveform
        // lasts 1000 ms.
        val timingPerTick = durationMs / numTicks

        val timings = LongArray(numTicks) { timingPerTick }
        val amplitudes = IntArray(numTicks) { i ->
            val progress = i.toFloat() / (numTicks - 1)
            // Parabolic ramp from 20 to 100: Amplitude = 80 * progress^2 + 20
            val amplitude =
                80 * progress * progress + 20
            // Segment 0 gets 20, segment 9 gets 100, and segment 4 gets 80 * (4/9)^2 + 20, about
            // 35.
            amplitude.toInt().coerceIn(20, 100)
        }

        vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        return
    }

    // Fallback
    val pattern = buildVibrationPattern(durationMs, true)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
    } else {
        @Suppress("DEPRECATION") vibrator.vibrate(pattern, -1)
    }
}
