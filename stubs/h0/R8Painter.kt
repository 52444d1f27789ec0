// Compose's Painter with its members under the R8 names the Java copy i0.K_2 (VectorPainter)
// overrides: a = applyAlpha, b = applyColorFilter, d = intrinsicSize (packed), e = onDraw. The R8
// name of Painter itself, h0.b_2, is the real Painter for the screens.
package h0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

abstract class R8Painter : Painter() {
    abstract fun a(alpha: Float)

    abstract fun b(colorFilter: c0.n_2?)

    abstract fun d(): Long

    abstract fun e(scope: DrawScope)

    override fun applyAlpha(alpha: Float): Boolean {
        a(alpha)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        b(colorFilter?.let { c0.n_2(it) })
        return true
    }

    override val intrinsicSize: Size
        get() = b0.f_2.size(d())

    override fun DrawScope.onDraw() {
        e(this)
    }
}
