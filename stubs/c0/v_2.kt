// Stand-in for an R8 name of Compose's Color (boxed, a = packed value): b = Color.copy(alpha) on a
// packed value; h is a static the copies only read to initialise the class.
package c0

import androidx.compose.ui.graphics.Color

class v_2(@JvmField val a: Long) {
    companion object {
        @JvmField
        val h: Int = 0

        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
