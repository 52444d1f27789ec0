// Stands in for Media3's Assertions under its R8 name.
package H1

import androidx.media3.common.util.Assertions

/** Stands in for Media3's Assertions under its R8 name. */
object n_2 {
    /** checkState. */
    @JvmStatic
    fun h(expression: Boolean) = Assertions.checkState(expression)
}
