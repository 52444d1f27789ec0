// Stand-in for an R8 name of Compose's Brush factory: q = Brush.radialGradient(colors, center, radius).
package W1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object i_2 {
    /** colors holds boxed colors (c0.v_2); center is a packed Offset. */
    @JvmStatic
    fun q(colors: List<*>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors.map { Color((it as c0.v_2).a.toULong()) }, a.a_2.offset(center), radius)
}
