// Stand-in for Compose's vector GroupComponent under its R8 name: draws its children in order
// (the group transform and clip path are not kept).
package i0

import androidx.compose.ui.graphics.drawscope.DrawScope

class c_2 : D_2() {
    val children = mutableListOf<D_2>()

    override fun a(scope: DrawScope) {
        children.forEach { it.a(scope) }
    }
}
