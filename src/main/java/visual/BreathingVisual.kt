/*
 * Adapts a plain composable call to ComposeHelpers.BreathingAnimation, which takes an explicit
 * composer and a packed colour.
 */
package visual

import app.animation.AnimationType
import app.breathing.BreathingState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.breath.compose.ComposeHelpers

/** The mode's breathing animation at the given progress and phase: ComposeHelpers.BreathingAnimation. */
@Composable
fun BreathingVisual(modifier: Modifier?, progress: Float, state: BreathingState, animation: AnimationType, color: Color) {
    // A null modifier becomes the empty Modifier. color.value is the packed ULong, and toLong
    // keeps its bits unchanged.
    ComposeHelpers.BreathingAnimation(
        modifier ?: Modifier, progress, state, animation, color.value.toLong(), currentComposer, 0
    )
}
