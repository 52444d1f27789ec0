// Stand-in for an R8 name of Compose's CanvasDrawScope: a = the real CanvasDrawScope; B() = its
// drawContext, whose density (w/P), layoutDirection (y/R), canvas (u/O), size (A/S, packed) and
// graphics layer (x/Q) the library copies swap while recording. The canvas is handed on as an
// AndroidCanvas holder (c0.c_2), the layer as the copies' own GraphicsLayer (app.ui.shape.b_2).
package e0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class b_2 {
    @JvmField
    val a = CanvasDrawScope()

    private val context = Context()

    fun B(): Context = context

    inner class Context {
        private var canvas: c0.c_2? = null
        private var layer: app.ui.shape.b_2? = null

        fun w(): Density = a.drawContext.density

        fun P(value: Density) {
            a.drawContext.density = value
        }

        fun y(): LayoutDirection = a.drawContext.layoutDirection

        fun R(value: LayoutDirection) {
            a.drawContext.layoutDirection = value
        }

        fun u(): c0.c_2? = canvas

        fun O(value: c0.c_2?) {
            canvas = value
            // A null holder or a null t() keeps the old canvas here, while Compose's
            // DrawContext.canvas setter always replaces it.
            value?.t()?.let { a.drawContext.canvas = Canvas(it) }
        }

        fun A(): Long = a.drawContext.A()

        fun S(value: Long) {
            a.drawContext.S(value)
        }

        fun x(): app.ui.shape.b_2? = layer

        fun Q(value: app.ui.shape.b_2?) {
            layer = value
        }
    }
}
