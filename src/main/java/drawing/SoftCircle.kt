/*
 * Fills a circle with a radial gradient. At the centre it has the given colour, with that colour's
 * alpha multiplied by alpha; at the rim it is fully transparent. The colour and the centre arrive
 * packed in Longs and are unpacked first.
 */
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A filled circle that fades from the color, at alpha, in its middle to transparent at its rim.
 * color is a packed Color value, center a packed Offset.
 */
fun DrawScope.drawSoftCircle(color: Long, center: Long, radius: Float, alpha: Float) {
    val base = Color(color.toULong())
    // The high 32 bits hold the float bits of x and the low 32 bits those of y, which matches
    // Offset's packed layout.
    val middle = Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt()))
    drawCircle(
        brush = Brush.radialGradient(
            colors = listOf(base.copy(alpha = base.alpha * alpha), base.copy(alpha = 0f)),
            center = middle,
            radius = radius
        ),
        radius = radius,
        center = middle
    )
}
