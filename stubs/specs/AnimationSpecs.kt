// Stand-in for an invented name of androidx.compose.animation.core: AnimationSpecs.tween(durationMillis, mask,
// easing) = tween's default bridge as R8 trimmed it (delayMillis is always the default; bit 2 = default easing).
package specs

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object AnimationSpecs {
    @JvmStatic fun tween(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Any?> =
        tween(durationMillis, easing = if (mask and 4 != 0) FastOutSlowInEasing else easing!!)
}
