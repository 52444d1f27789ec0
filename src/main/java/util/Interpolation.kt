package util

import androidx.compose.ui.util.lerp
import breathing.BreathingState

/**
 * The same mapping as ComposeHelpers.interpolateBreathing (that one is the original; this copy
 * lets the drawers build before ComposeHelpers does, and can then hand on to it): STOPPED eases
 * from current to idleValue over progress 0.2..1.0, capped at fullSize; the other phases ease from
 * current to fullSize over 0.2..1.33.
 */
fun interpolateBreathing(
    progress: Float,
    breathingState: BreathingState,
    current: Float,
    idleValue: Float,
    fullSize: Float,
): Float = when (breathingState) {
    BreathingState.STOPPED ->
        if (progress <= 0.2f) current else lerp(current, idleValue, (progress - 0.2f) / 0.8f).coerceAtMost(fullSize)
    else -> lerp(current, fullSize, (progress - 0.2f) / 1.13f)
}
