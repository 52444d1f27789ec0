// Stand-in for an R8 bag of Compose functions. The member of the library copies: o = value-class
// equality on Int values (CompositingStrategy ==).
package b3

object d_2 {
    @JvmStatic
    fun o(first: Int, second: Int): Boolean = first == second
}
