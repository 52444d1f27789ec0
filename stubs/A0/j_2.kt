// Stand-in for an R8 lambda class of Compose's GraphicsLayer: kind 15 is the record callback, which
// runs the layer's draw block in the recording scope (e0.b_2 hands on its real CanvasDrawScope).
package A0

import app.ui.shape.ShapeOutline

class j_2(val owner: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val drawScope = if (scope is e0.b_2) scope.a else scope
        @Suppress("UNCHECKED_CAST")
        ((owner as ShapeOutline).drawBlock as (Any?) -> Any?).invoke(drawScope)
    }
}
