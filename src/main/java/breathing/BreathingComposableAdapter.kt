package breathing

import runtime.RuntimeHelpers
import animations.WaveAnimation
import app.breathing.BreathingState
import androidx.compose.runtime.Composer

class BreathingComposableAdapter(
    val receiver: BreathingVisualizer,
    val size: Float,
    val breathingState: BreathingState,
    val color: Long,
    val changedFlags: Int,
    val branch: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (branch) {
            // Branches 0 to 3 require a BreathingIndicator receiver and others a
            // WaveAnimation; a mismatch throws ClassCastException. The lowest bit is
            // set on changedFlags, and the incoming changed value is not used.
            0, 1, 2, 3 -> (receiver as BreathingIndicator).draw(size, breathingState, color, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 0b0001))
            else -> (receiver as WaveAnimation).draw(size, breathingState, color, composer, RuntimeHelpers.updateChangedFlags(changedFlags or 0b0001))
        }
    }
}
