/*
 * Draws the WAVE visual on a full-size canvas. Draw starts BreathingLoop for each breathing state,
 * then hands WaveDrawer a fill level from 0 to 1, the colour and the state. The object passes
 * itself to both as the BreathingOwner, so they share its animator value and its reusable
 * wavePath.
 */
package animations

import app.breathing.BreathingState
import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import breathing.BreathingLoop
import breathing.BreathingOwner
import breathing.BreathingVisualizer
import breathing.WaveDrawer

/**
 * The WAVE visual: a wave fills the circle up to the breathing progress (0.2 at rest, 1.33 at the
 * top of an inhale, so 1.33 fills it), and moves while a session runs.
 */
class WaveAnimation : BreathingVisualizer, BreathingOwner {
    override val animator: MutableFloatState = mutableFloatStateOf(0f)
    override val wavePath: Path = Path()

    @Composable
    override fun Draw(animatedProgress: Float, breathingState: BreathingState, color: Color) {
        // Remembered across recompositions and shared with BreathingLoop.
        val isPlaying = remember { mutableStateOf(false) }
        // Keyed on breathingState: a new state cancels the running loop and starts another with
        // the same owner and flag.
        LaunchedEffect(breathingState) {
            BreathingLoop(breathingState, this@WaveAnimation, isPlaying)
        }
        // Example: progress 0.665 gives 0.5, and the rest value 0.2 gives about 0.15. Values above
        // 1.33 or below 0 are clamped to 1 or 0.
        val fillLevel = (animatedProgress / 1.33f).coerceIn(0f, 1f)
        Canvas(modifier = Modifier.fillMaxSize()) {
            WaveDrawer(this@WaveAnimation, fillLevel, color, breathingState)
        }
    }
}
