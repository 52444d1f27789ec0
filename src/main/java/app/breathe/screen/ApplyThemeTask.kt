/*
 * Writes a new dark-or-light reading into the view model's isDarkTheme state. It works out the
 * effective theme from themeModeFlow both before and after the write. Background music restarts
 * only when that effective theme changes under SYSTEM mode and music is enabled.
 */
package app.breathe.screen

import iam.rebirth.breathe.MainActivity

import kotlinx.coroutines.CoroutineScope

import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.DisplayMode

class ApplyThemeTask(@JvmField val activity: MainActivity,
                     @JvmField val isDark: Boolean) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val viewModel: BreathingViewModel = this.activity.viewModel
    val isDarkTheme = viewModel.isDarkTheme
    // An unchanged reading returns at once, with no write and no music call.
    if (isDarkTheme.value != this.isDark) {
      val themeMode = viewModel.themeModeFlow
      // previous must be computed before isDarkTheme is overwritten below. Example: with mode
      // SYSTEM, stored false and isDark true, previous is false and current is true, so the music
      // restarts. With mode DARK, both are true and nothing happens.
      val previous = when (themeMode.value) {
        DisplayMode.DARK -> true
        DisplayMode.LIGHT -> false
        DisplayMode.SYSTEM -> isDarkTheme.value
      }
      isDarkTheme.value = this.isDark
      val current = when (themeMode.value) {
        DisplayMode.DARK -> true
        DisplayMode.LIGHT -> false
        DisplayMode.SYSTEM -> this.isDark
      }
      // Only a system-driven change of the effective theme restarts the music.
      if (previous != current && themeMode.value == DisplayMode.SYSTEM && viewModel.backgroundMusicEnabled.value) {
        viewModel.playBackgroundMusic()
      }
    }
  }
}
