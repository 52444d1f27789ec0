/*
 * Runs one of several actions chosen by the index fixed at construction. Index 0 builds a
 * PrivacyStore for the activity, 1 launches AcceptPrivacyTask, 2 finishes the activity's task, and
 * any other index, negative ones included, launches MarkOnboardingCompleted.
 */
package app.breathe.screen

import app.breathing.PrivacyStore
import androidx.lifecycle.lifecycleScope

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.launch

class ActivityActionLambda(@JvmField val activity: MainActivity,
                           @JvmField val index: Int) : Function0<Any> {

  override fun invoke(): Any {
    // Index 0 creates the settings repository; the others act on the activity.
    return when (index) {
      0 -> PrivacyStore(activity)
      1 -> {
        // The coroutine runs on lifecycleScope, so it is cancelled if the activity is destroyed;
        // invoke returns Unit right away without waiting for it.
        activity.lifecycleScope.launch(block = AcceptPrivacyTask(activity))
        Unit
      }
      2 -> {
        activity.finishAffinity()
        Unit
      }
      else -> {
        activity.lifecycleScope.launch(block = MarkOnboardingCompleted(activity))
        Unit
      }
    }
  }
}
