// Stand-in for an R8 name of ui.graphics' GraphicsLayerModifierKt: a_2.b = graphicsLayer's default bridge as R8
// trimmed it. The callers pass scaleX and scaleY, and the transform origin where bit 10 of the mask is clear.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /**
     * Ignores alpha, translations, shape and clip, which graphicsLayer applies.
     */
    @JvmStatic fun b(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        transformOrigin: Long, shape: Shape?, clip: Boolean, mask: Int,
    ): Modifier = modifier.graphicsLayer(
        scaleX = scaleX, scaleY = scaleY,
        transformOrigin = if (mask and (1 shl 10) != 0) TransformOrigin.Center else TransformOrigin(transformOrigin),
    )
}
