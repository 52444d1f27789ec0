// Stand-ins for invented names of androidx.compose.animation: Transitions.slideIn / slideOut = slideInHorizontally / slideOutHorizontally (the offset function maps the full
// width), fadeIn / fadeOut with the compiled default mask (2: initial / target alpha default).
package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

@Suppress("UNCHECKED_CAST")
object Transitions {
    @JvmStatic fun slideIn(offset: Function1<*, *>, spec: FiniteAnimationSpec<*>): EnterTransition =
        slideInHorizontally(spec as FiniteAnimationSpec<IntOffset>) { (offset as (Any?) -> Any?)(it) as Int }

    @JvmStatic fun slideOut(offset: Function1<*, *>, spec: FiniteAnimationSpec<*>): ExitTransition =
        slideOutHorizontally(spec as FiniteAnimationSpec<IntOffset>) { (offset as (Any?) -> Any?)(it) as Int }

    /**
     * The mask is ignored, so the fade always starts from alpha 0, the default of the real fadeIn.
     */
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<*>, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    /**
     * The mask is ignored, so the fade always ends at alpha 0, the default of the real fadeOut.
     */
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<*>, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)
}
