/*
 * Paints three concentric radial gradients sized from the canvas width alone, each drawn over the
 * ones before it. First comes a faint outer glow out to 1.5 times half the width, then a thin ring
 * peaking near the edge out to 1.1 times, then the solid orb filling half the width. The orb's
 * alpha falls from cappedBaseOpacity at the center to 85% of it at the edge, while the glow and
 * the ring scale with middleOpacity.
 */
package breathing

import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * When the flag is true, the glow peaks drop from 0.1 and 0.05 to 0.08 and 0.04 of middleOpacity.
 * Stops are fractions of each gradient's own radius. With width 300, the glow starts at 112.5 px
 * and peaks at 157.5 px, and the ring peaks at 148.5 px, just inside the 150 px orb edge.
 */
fun DrawScope.GlowDrawer(
    color: Color,
    maxOpacity: Boolean,
    cappedBaseOpacity: Float,
    middleOpacity: Float
) {
    // Outer glow
    drawCircle(
        brush = Brush.radialGradient(
            colorStops = arrayOf(
                0.5f to color.copy(alpha = 0.0f),
                0.7f to color.copy(alpha = (if (maxOpacity) 0.08f else 0.1f) * middleOpacity),
                0.85f to color.copy(alpha = (if (maxOpacity) 0.04f else 0.05f) * middleOpacity),
                1.0f to color.copy(alpha = 0.0f)
            ),
            center = this.size.center, radius = this.size.width / 2 * 1.5f
        ),
        radius = this.size.width / 2 * 1.5f,
        center = this.size.center
    )

    // Transition zone
    drawCircle(
        brush = Brush.radialGradient(
            colorStops = arrayOf(
                0.85f to color.copy(alpha = 0.0f),
                0.90f to color.copy(alpha = middleOpacity * 0.8f),
                0.95f to color.copy(alpha = middleOpacity * 0.4f),
                1.0f to color.copy(alpha = 0.0f)
            ),
            center = this.size.center, radius = this.size.width / 2 * 1.1f
        ),
        radius = this.size.width / 2 * 1.1f,
        center = this.size.center
    )

    // Main orb
    drawCircle(
        brush = Brush.radialGradient(
            colorStops = arrayOf(
                0.0f to color.copy(alpha = cappedBaseOpacity),
                0.4f to color.copy(alpha = cappedBaseOpacity),
                0.7f to color.copy(alpha = cappedBaseOpacity * 0.97f),
                0.85f to color.copy(alpha = cappedBaseOpacity * 0.93f),
                0.95f to color.copy(alpha = cappedBaseOpacity * 0.90f),
                1.0f to color.copy(alpha = cappedBaseOpacity * 0.85f)
            ),
            center = this.size.center, radius = this.size.width / 2
        ),
        radius = this.size.width / 2,
        center = this.size.center
    )
}
