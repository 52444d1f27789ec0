/*
 * Declares a composable entry, Draw, and a bridge, draw, for callers that hold a packed Long
 * colour and an explicit composer. draw unpacks the colour, wraps the Draw call in a composable
 * lambda, and invokes that lambda in its (Composer, Int) form.
 */
package breathing

import app.breathing.BreathingState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * One breathing visual. Draw is the composable; draw is the same call in the compiled form the
 * decompiled callers use (color as a packed Color value, explicit composer).
 */
interface BreathingVisualizer {

    @Composable
    fun Draw(animatedProgress: Float, breathingState: BreathingState, color: Color)

    fun draw(animatedProgress: Float, breathingState: BreathingState, color: Long, composer: Composer, changed: Int) {
        // The Long carries the bits of Color.value, and toULong restores them unchanged, so a
        // colour passed as value.toLong() comes back equal.
        val body: @Composable () -> Unit = { Draw(animatedProgress, breathingState, Color(color.toULong())) }
        // The caller's flags describe draw's own parameters, not the lambda's, so the lambda
        // always runs and Draw compares its arguments itself.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
