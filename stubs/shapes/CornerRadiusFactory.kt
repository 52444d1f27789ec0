// Stand-in for Compose's CornerRadius(x, y), as a packed value.
package shapes

object CornerRadiusFactory {
    fun create(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
