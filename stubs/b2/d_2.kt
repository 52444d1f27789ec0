// Stand-in for an R8 name of androidx.core's PathParser node buffer as Compose's vector parser builds
// it (d_2(5) with b = the float buffer, grown by the parser).
package b2

class d_2(val kind: Int) {
    @JvmField
    var b: FloatArray = FloatArray(0)
}
