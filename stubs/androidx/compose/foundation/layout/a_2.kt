// Stand-in for an R8 name of foundation.layout's PaddingKt (outlined default bridges; dp values as floats):
// f = padding(horizontal, vertical), h = padding(start, top, end, bottom), d = padding(all); a = a one-argument
// layout modifier that could not be identified (handed on unchanged).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** Bit 0 of [mask] set: horizontal is the default (0); bit 1: vertical is. */
    @JvmStatic fun f(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = (if (mask and 1 != 0) 0f else horizontal).dp, vertical = (if (mask and 2 != 0) 0f else vertical).dp)

    @JvmStatic fun f(modifier: Modifier, horizontal: Int, vertical: Float, mask: Int): Modifier = f(modifier, horizontal.toFloat(), vertical, mask)

    /** Bits 0-3 of [mask] set: start, top, end, bottom are the default (0). */
    @JvmStatic fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier {
        fun v(bit: Int, value: Float) = (if (mask and (1 shl bit) != 0) 0f else value).dp
        return modifier.padding(v(0, start), v(1, top), v(2, end), v(3, bottom))
    }

    @JvmStatic fun d(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun a(modifier: Modifier): Modifier = modifier
}
