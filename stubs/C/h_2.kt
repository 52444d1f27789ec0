// Stand-in for an R8 lambda class of Compose's VectorPainter: kind 15 is the vector's invalidate
// callback, which counts one more invalidation (i0.K_2.h, read on the next draw).
package C

class h_2(val owner: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        val counter = (owner as i0.K_2).h
        counter.intValue = counter.intValue + 1
    }
}
