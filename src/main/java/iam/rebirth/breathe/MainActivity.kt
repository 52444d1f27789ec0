package iam.rebirth.breathe

import app.breathing.PrivacyStore
import android.Manifest
import android.content.Intent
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
import app.breathe.screen.ActivityActionLambda
import app.breathe.screen.HandleNotificationIntent
import app.breathe.screen.LoadOnboardingState
import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.settingsDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    private val soundPlayer by lazy { SoundPlayer(this) }
    private val isReady = mutableStateOf(false)
    private val isLoading = mutableStateOf(true)
    val viewModelLazy = viewModels<BreathingViewModel>()
    val viewModel: BreathingViewModel by viewModelLazy

    /** The privacy store (ActivityActionLambda 0 makes it). */
    val privacyStore = lazy { ActivityActionLambda(this, 0).invoke() as PrivacyStore }

    /** The intro tour shows while onboarding_completed is not stored. */
    val isFirstLaunch = mutableStateOf(true)

    /** The privacy dialog shows while privacy_accepted is not stored. */
    val showDialog = mutableStateOf(false)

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
        // given the activity, whose preferences hold the onboarding flag.
        lifecycleScope.launch {
            LoadOnboardingState(this@MainActivity).invoke(this)
            val store = privacyStore.value
            showDialog.value = store.context.settingsDataStore.data.first()[store.PRIVACY_ACCEPTED] != true
            isLoading.value = false
            isReady.value = true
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

    /** The session notification's stop action reaches the running activity here (it is reordered to the front). */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        lifecycleScope.launch(block = HandleNotificationIntent(this))
    }

    companion object {
        @JvmStatic
        fun getViewModel(activity: MainActivity): BreathingViewModel = activity.viewModel
    }
}
