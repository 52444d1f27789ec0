// Stand-in for an invented name of androidx.compose.ui.graphics: TransformOrigins.transformOrigin(x, y) = a packed
// TransformOrigin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package geometry

import androidx.compose.ui.graphics.TransformOrigin

object TransformOrigins {
    @JvmStatic fun transformOrigin(pivotX: Float, pivotY: Float): Long = TransformOrigin(pivotX, pivotY).packedValue
}
