// Stand-in for an R8 bag of Compose helpers (not the support library): b_2.L = lerp(start, stop, fraction),
// b_2.O = rememberSaveable(*inputs, saver) { init } (R8 dropped the key; mask 4 = key default); on packed
// values, W = IntSize.toSize and c = IntSize(width, height).
package android.support.v4.media.session

import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object b_2 {
    @JvmStatic fun L(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun O(inputs: Array<Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, mask: Int): Any? =
        handOn(composer) { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }

    @JvmStatic
    fun W(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = intSize.toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun c(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
}
