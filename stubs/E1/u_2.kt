// Stand-in for an R8 name of Media3's PositionHolder: a = position.
package E1

class u_2 {
    @JvmField
    var a: Long = 0L
}
