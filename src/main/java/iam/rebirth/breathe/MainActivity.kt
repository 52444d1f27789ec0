package iam.rebirth.breathe

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.breathing.viewmodel.BreathingViewModel
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    private val soundPlayer by lazy { SoundPlayer(this) }
    private val isReady = mutableStateOf(false)
    private val isLoading = mutableStateOf(true)
    private val viewModel: BreathingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        @Suppress("SourceLockedOrientationActivity")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that it is never
        // requested, and if it is already granted nothing is asked.
        if (Build.VERSION.SDK_INT >= 33) {
            when (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                PackageManager.PERMISSION_GRANTED -> Unit
                else -> {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
                }
            }
        }

        // This runs in lifecycleScope, so it is cancelled when the activity is destroyed. It is
        // given applicationContext rather than the activity.
        lifecycleScope.launch {
            viewModel.loadOnboardingState(applicationContext)
        }

        // The flags are read through .value inside composition, so changing them recomposes
        // BreatheApp.
        setContent {
            BreatheApp(
                viewModel = viewModel,
                soundPlayer = soundPlayer,
                isReady = isReady.value,
                isLoading = isLoading.value
            )
        }
    }
}
