// Stand-in for Compose's Size getters and equality on the packed value.
package geometry

object Sizes {
    fun width(packed: Long): Float = b0.f_2.d(packed)

    fun height(packed: Long): Float = b0.f_2.b(packed)

    fun areEqual(first: Long, second: Long): Boolean = first == second
}
