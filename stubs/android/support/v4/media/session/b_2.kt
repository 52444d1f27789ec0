// Stand-in for an R8 bag of Compose helpers (not the support library). The members of the library
// copies, on packed values: W = IntSize.toSize, c = IntSize(width, height).
package android.support.v4.media.session

object b_2 {
    @JvmStatic
    fun W(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = intSize.toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun c(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
}
