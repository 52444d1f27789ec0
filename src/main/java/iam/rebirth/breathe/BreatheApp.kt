/*
 * Renders the root screen: it casts the composition's context to MainActivity and invokes
 * ScreenContent with the current composer.
 */
package iam.rebirth.breathe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.breathe.screen.ScreenContent
import app.breathing.viewmodel.BreathingViewModel

/** The app's UI: the root screen (privacy dialog, theme, intro or main screen) of the activity it runs in. */
@Composable
fun BreatheApp(viewModel: BreathingViewModel, soundPlayer: SoundPlayer, isReady: Boolean, isLoading: Boolean) {
    // The cast throws unless LocalContext is the MainActivity instance itself.
    ScreenContent(LocalContext.current as MainActivity, 2).invoke(currentComposer, 0)
}
