// Stand-ins for invented names of foundation's overscroll: OverscrollLocals.LOCAL_CONFIG = LocalOverscrollConfiguration,
// OverscrollEffect.effectModifier(), AndroidOverscroll = the Android edge-effect overscroll, NoOpOverscroll.INSTANCE = the no-op effect,
// OverscrollDefaults = the scrollable container clips (DEFAULT_DISTANCE is read and discarded).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package overscroll

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

typealias AndroidOverscroll = AndroidEdgeEffectOverscrollEffect

fun OverscrollEffect.effectModifier(): Modifier = effectModifier

object OverscrollLocals {
    @JvmField val LOCAL_CONFIG = LocalOverscrollConfiguration
}

object NoOpOverscroll {
    @JvmField val INSTANCE: OverscrollEffect = NoOpOverscrollEffect
}

object OverscrollDefaults {
    @JvmField val VERTICAL_MODIFIER: Modifier = Modifier.clipScrollableContainer(Orientation.Vertical)
    @JvmField val HORIZONTAL_MODIFIER: Modifier = Modifier.clipScrollableContainer(Orientation.Horizontal)
    @JvmField val DEFAULT_DISTANCE: Float = 0f
}
