// Stand-in for an R8 name of foundation.layout's SizeKt (dp values as floats): c = fillMaxSize() (typed as the
// real FillElement, as callers read it), b = fillMaxWidth(); b(m, f) = fillMaxWidth(f), c(m, h) = height,
// f(m, s) = size, i(m, align, mask) = wrapContentSize's default bridge.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: FillElement = FillElement.size(1f)
    @JvmField val b: FillElement = FillElement.width(1f)

    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun f(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Bit 0 of [mask] set: the alignment is the default (Center). */
    @JvmStatic fun i(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0) Alignment.Center else align!!)
}
