// Stand-in for a member of Compose's DrawScope: E = the default-argument bridge of
// drawRect(color, topLeft, size, alpha, ...) on packed values (bit i of mask set = argument i takes
// its default; size is always the default, the rest of the scope).
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawScope.Companion.E(scope: DrawScope, color: Long, topLeft: Long, alpha: Float, mask: Int) {
    scope.drawRect(
        color = Color(color.toULong()),
        topLeft = if (mask and 2 != 0) Offset.Zero else a.a_2.offset(topLeft),
        alpha = if (mask and 8 != 0) 1f else alpha
    )
}
