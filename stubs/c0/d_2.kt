// Stand-in for an R8 name of Compose's Canvas helpers: a = Canvas.nativeCanvas.
package c0

import androidx.compose.ui.graphics.nativeCanvas

object d_2 {
    @JvmStatic
    fun a(canvas: s_2): android.graphics.Canvas = canvas.nativeCanvas
}
