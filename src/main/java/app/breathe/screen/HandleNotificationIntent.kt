package app.breathe.screen

import android.content.Intent

import breathing.BreathingPhase

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.CoroutineScope

class HandleNotificationIntent(@JvmField val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val intent: Intent? = this.activity.intent
    // A null intent makes the comparison false, so nothing runs.
    if (intent?.action == "OPEN_FROM_NOTIFICATION") {
      this.activity.viewModel.isAvailable.value
      BreathingPhase.INHALE
    }
  }
}
