// Stand-in for an invented name of Compose's RoundRect, and its constructor with the four corner
// radii as packed CornerRadius values.
package geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

typealias RoundedBox = RoundRect

fun RoundedBox(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): RoundRect =
    RoundRect(left, top, right, bottom, corner(topLeft), corner(topRight), corner(bottomRight), corner(bottomLeft))

private fun corner(packed: Long) = CornerRadius(CornerRadii.x(packed), CornerRadii.y(packed))
