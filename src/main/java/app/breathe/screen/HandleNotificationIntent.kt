package app.breathe.screen

import android.content.Intent

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.CoroutineScope

class HandleNotificationIntent(@JvmField val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val intent: Intent? = this.activity.intent
    // A null intent makes the comparison false, so nothing runs.
    // The session notification's stop action opens the app with this action; a running session stops.
    if (intent?.action == "OPEN_FROM_NOTIFICATION") {
      if (this.activity.viewModel.isActiveFlow.value) this.activity.viewModel.stopSession()
    }
  }
}
