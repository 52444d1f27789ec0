// Stand-ins for invented names of androidx.core.widget.EdgeEffectCompat's API 31 part and of the older
// EdgeEffect.onPull.
package edgeeffect

import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

/**
 * Below API 31, EdgeEffectCompat falls back to onPull, returns deltaDistance, and reports distance
 * 0.
 */
object EdgeEffectApi31 {
    @JvmStatic fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)

    @JvmStatic fun getDistance(edgeEffect: EdgeEffect): Float = EdgeEffectCompat.getDistance(edgeEffect)
}

object EdgeEffectPre31 {
    @Suppress("DEPRECATION")
    @JvmStatic fun onPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}
