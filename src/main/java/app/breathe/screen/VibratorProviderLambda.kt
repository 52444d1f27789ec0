/*
 * Variant 0 saves the view model's settings and then toggles playback; any other variant returns
 * the default Vibrator from the application context.
 */
package app.breathe.screen

import app.breathing.viewmodel.BreathingViewModel
import android.app.Application
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

class VibratorProviderLambda(
    val viewModel: BreathingViewModel,
    val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> { viewModel.saveSettings(); viewModel.togglePlayback(); return Unit; }
            else -> {
                val context = viewModel.getApplication<Application>().getApplicationContext();
                // On API 31 and later the vibrator comes from VibratorManager; older versions get
                // the Vibrator service directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    val vibratorManager = context.getSystemService("vibrator_manager") as VibratorManager;
                    return vibratorManager.getDefaultVibrator();
                } else {
                    return context.getSystemService("vibrator") as Vibrator;
                }
            }
        }
    }
}
