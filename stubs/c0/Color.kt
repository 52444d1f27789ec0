// Stand-in for an R8 name of androidx.compose.ui.graphics (package c0): v_2 = Color; v_2.b = copy(alpha) on a
// packed colour.
package c0

import androidx.compose.ui.graphics.Color

class v_2 {
    companion object {
        @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
