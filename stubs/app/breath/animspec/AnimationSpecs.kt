// Stand-in for invented names of androidx.compose.animation.core: tween (mask 2: default delay) and the
// standard easing.
package app.breath.animspec

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object AnimationSpecs {
    /**
     * mask is ignored: delayMillis is always tween's default, 0.
     */
    @JvmStatic
    fun tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, easing = easing)
}

object Easings {
    @JvmField
    val standard: Easing = FastOutSlowInEasing
}
