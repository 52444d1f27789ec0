// Stand-in for an R8 name of Media3's Extractor, members under their R8 names: c = seek,
// d = init, g = sniff, k = read, release.
package d2

import java.io.IOException

interface n_2 {
    fun c(position: Long, timeUs: Long)

    fun d(output: p)

    fun g(input: o_2): Boolean

    @Throws(IOException::class)
    fun k(input: o_2, positionHolder: E1.u_2): Int

    fun release()
}
