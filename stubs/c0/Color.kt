// Stand-in for an R8 name of androidx.compose.ui.graphics (package c0): v_2 = Color (boxed, a = packed value);
// v_2.b = copy(alpha) on a packed colour; h is a static the library copies only read to initialise the class.
package c0

import androidx.compose.ui.graphics.Color

class v_2(@JvmField val a: Long) {
    companion object {
        @JvmField val h: Int = 0

        @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
