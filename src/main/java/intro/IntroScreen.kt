/*
 * Forwards Show directly to ComposeHelpers.BreathingViewModelHost with the same callback, composer
 * and change flags.
 */
package intro

import androidx.compose.runtime.Composer
import app.breath.compose.ComposeHelpers

/** The intro tour screen; it is ComposeHelpers.BreathingViewModelHost (the tour with the view model's theme). */
object IntroScreen {
    @JvmStatic fun Show(onFinish: () -> Any?, composer: Composer, changed: Int) = ComposeHelpers.BreathingViewModelHost(onFinish, composer, changed)
}
