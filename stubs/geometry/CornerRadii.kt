// Stand-in for Compose's CornerRadius getters on the packed value: x, y.
package geometry

object CornerRadii {
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
