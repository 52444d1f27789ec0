// Stand-in for an R8 name of Compose's Size (boxed, a = packed value): d = width, b = height of a
// packed Size.
package b0

import androidx.compose.ui.geometry.Size

class f_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun d(size: Long): Float = size(size).width

        @JvmStatic
        fun b(size: Long): Float = size(size).height

        /** The Size a packed value stands for (width in the high 32 bits, height in the low). */
        @JvmStatic
        fun size(packed: Long): Size = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
