// Stand-in for an R8 name of Compose's Offset helpers on the packed value: d = x, e = y.
package b0

object c_2 {
    @JvmStatic
    fun d(offset: Long): Float = a.a_2.offset(offset).x

    @JvmStatic
    fun e(offset: Long): Float = a.a_2.offset(offset).y
}
