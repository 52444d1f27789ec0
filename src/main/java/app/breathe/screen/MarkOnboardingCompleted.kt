/*
 * Stores onboarding_completed as true, the flag that LoadOnboardingState reads, and clears
 * isFirstLaunch. apply() writes the preference asynchronously, while the state changes at once.
 */
package app.breathe.screen

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.CoroutineScope

class MarkOnboardingCompleted(@JvmField val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    this.activity.getPreferences(0).edit().putBoolean("onboarding_completed", true).apply()
    this.activity.isFirstLaunch.value = false
  }
}
