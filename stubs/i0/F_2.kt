// Stand-in for Compose's vector VectorComponent (androidx.compose.ui.graphics.vector) under its R8
// name: f = invalidateCallback, g = intrinsicColorFilter, e(scope, alpha, colorFilter) = draw. It
// draws the root group straight into the scope (no offscreen cache, alpha and filter unused).
package i0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.drawscope.DrawScope

class F_2(@JvmField val root: c_2) {
    @JvmField
    var f: Function0<Unit>? = null

    @JvmField
    val g: MutableState<c0.n_2?> = mutableStateOf(null)

    fun e(scope: DrawScope, alpha: Float, colorFilter: c0.n_2?) {
        root.a(scope)
    }
}
