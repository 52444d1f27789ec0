// Stand-in for Compose's Offset getters and equality on the packed value.
package geometry

object Offsets {
    fun x(packed: Long): Float = a.a_2.offset(packed).x

    fun y(packed: Long): Float = a.a_2.offset(packed).y

    fun areEqual(first: Long, second: Long): Boolean = first == second
}
