/*
 * Pauses or times the background music when the main activity goes to the background, and restores
 * it when the activity returns, ignoring callbacks for every other activity. onActivityStopped
 * sets the view model's started flag only when music is enabled and the flag is clear.
 * onActivityStarted acts only when that flag is set: it clears it, cancels any timer job and
 * restarts enabled music. The flag pairs each handled stop with one start.
 */
package app.breathe.screen

import app.breathing.SleepTimerOption
import android.app.Activity
import android.app.Application
import android.os.Bundle

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.Job

import app.breathing.viewmodel.BreathingViewModel

class ActivityLifecycleObserver(@JvmField val activity: MainActivity) : Application.ActivityLifecycleCallbacks {
  /**
   * The unused callbacks stay empty because the interface requires every method.
   */
  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStarted(activity: Activity) {
    // The application sends these callbacks for every activity, so the comparison limits the work
    // to the activity given at construction.
    if (activity == this.activity) {
      val viewModel: BreathingViewModel = this.activity.viewModel
      if (viewModel.started) {
        viewModel.started = false
        val job: Job? = viewModel.timerJob
        if (job != null) {
          job.cancel()
        }
        if (viewModel.backgroundMusicEnabled.value) {
          viewModel.playBackgroundMusic()
        }
      }
    }
  }

  override fun onActivityStopped(activity: Activity) {
    if (activity == this.activity) {
      val viewModel: BreathingViewModel = this.activity.viewModel
      if (!viewModel.started && viewModel.backgroundMusicEnabled.value) {
        viewModel.started = true
        System.currentTimeMillis()
        val timerOption = viewModel.timerOption
        // DISABLED pauses the music at once. INFINITE matches neither branch, so the music plays
        // on. Any other option passes control to startTimer().
        if (timerOption.value == SleepTimerOption.DISABLED) {
          viewModel.backgroundMusicManager.pause()
        } else if (timerOption.value != SleepTimerOption.INFINITE) {
          viewModel.startTimer()
        }
      }
    }
  }
}
