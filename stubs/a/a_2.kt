// Stand-in for an R8 name of Compose's Offset helpers: c = Offset(x, y), J = Offset.isUnspecified,
// both on the packed value.
package a

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified

object a_2 {
    @JvmStatic
    fun c(x: Float, y: Float): Long = Offset(x, y).packed()

    @JvmStatic
    fun J(offset: Long): Boolean = offset(offset).isUnspecified

    /** The Offset a packed value stands for (x in the high 32 bits, y in the low). */
    @JvmStatic
    fun offset(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    private fun Offset.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
