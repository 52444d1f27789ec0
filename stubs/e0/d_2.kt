// Stand-in for an R8 name of Compose's DrawScope, with its members under their R8 names: b = size,
// w = Dp.toPx, and the default-argument bridges of drawCircle (n0: color, y: brush) and drawPath
// (W: brush). Sizes, offsets and colors are packed values; bit i of mask set = argument i takes its
// default. Java reaches the extensions as DrawScopes.<name>(receiver, ...): N = center, A/S = the
// draw context's size, w on a DrawTransform = scale(sx, sy, pivot).
@file:JvmName("DrawScopes")

package e0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

typealias d_2 = DrawScope

fun DrawScope.b(): Long = drawContext.A()

fun DrawScope.w(dp: Float): Float = Dp(dp).toPx()

fun DrawScope.N(): Long = a.a_2.c(center.x, center.y)

fun DrawContext.A(): Long = size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL) }

fun DrawContext.S(packedSize: Long) {
    size = b0.f_2.size(packedSize)
}

fun DrawTransform.w(scaleX: Float, scaleY: Float, pivot: Long) {
    scale(scaleX, scaleY, a.a_2.offset(pivot))
}

/** drawCircle(color, radius, center, alpha, style, colorFilter, blendMode) */
fun DrawScope.Companion.n0(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    // There is no alpha argument here, so circles always draw at full alpha, while the real bridge
    // uses the passed alpha when bit 3 is clear.
    scope.drawCircle(
        color = Color(color.toULong()),
        radius = if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
        center = if (mask and 4 != 0) scope.center else a.a_2.offset(center),
        style = if (mask and 16 != 0) Fill else style!!
    )
}

/** drawCircle(brush, radius, center, alpha, style, colorFilter, blendMode) */
fun DrawScope.Companion.y(scope: DrawScope, brush: Brush, radius: Float, center: Long, alpha: Float, mask: Int) {
    // Style is always Fill here, since no style argument is taken.
    scope.drawCircle(
        brush = brush,
        radius = if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
        center = if (mask and 4 != 0) scope.center else a.a_2.offset(center),
        alpha = if (mask and 8 != 0) 1f else alpha
    )
}

/** drawPath(path, brush, alpha, style, colorFilter, blendMode); */
fun DrawScope.Companion.W(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
    scope.drawPath(
        path = path,
        brush = brush,
        alpha = if (mask and 4 != 0) 1f else alpha,
        style = if (mask and 8 != 0) Fill else style!!
    )
}
