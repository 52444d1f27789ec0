/*
 * Fires one 20 ms vibration, at default amplitude through VibrationEffect on API 26 and later, and
 * through the deprecated call before that.
 */
package app.breathing.viewmodel

import android.os.Build
import android.os.VibrationEffect

/** Helper function to vibrate a short tick. */
private suspend fun BreathingViewModel.vibrateTick() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                20L,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        @Suppress("DEPRECATION") vibrator.vibrate(20L)
    }
}
