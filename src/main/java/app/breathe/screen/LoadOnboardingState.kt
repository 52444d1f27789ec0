/*
 * Reads the onboarding_completed flag from the activity's private preferences and stores its
 * negation in isFirstLaunch, so a missing flag counts as a first launch.
 */
package app.breathe.screen

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.CoroutineScope

class LoadOnboardingState(@JvmField val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    this.activity.isFirstLaunch.value = !this.activity.getPreferences(0).getBoolean(
        "onboarding_completed", false)
  }
}
