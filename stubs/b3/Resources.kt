// Stand-in for an R8 name (package b3): d_2.o = value-class equality on Int values (CompositingStrategy ==, for the
// library copies).
package b3

object d_2 {
    @JvmStatic fun o(first: Int, second: Int): Boolean = first == second
}
