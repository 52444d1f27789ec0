// Stand-in for an R8 lambda class of Compose's Painter: kind 16 is Painter's draw lambda, which
// runs the painter's onDraw in the scope it is given.
package runtime

import androidx.compose.ui.graphics.drawscope.DrawScope

class Invalidator(val painter: app.painter.Painter, val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(painter) { scope.onDraw() }
    }
}
