// Stand-in for an R8 name of Compose's IntSize helpers on the packed value: c = width, b = height,
// a = equality.
package O0

object i_2 {
    @JvmStatic
    fun c(size: Long): Int = (size shr 32).toInt()

    @JvmStatic
    fun b(size: Long): Int = size.toInt()

    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
