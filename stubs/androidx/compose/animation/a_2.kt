// Stand-in for an R8 name of animation's AnimatedVisibilityKt: a_2.b = AnimatedVisibility(visible, modifier, enter,
// exit, label, content) with the compiled tail; the content is a compiled AnimatedVisibilityScope body.
package androidx.compose.animation

import adapters.content
import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object a_2 {
    /** Bit 1 of [default] = default modifier, bit 4 = default label. */
    @JvmStatic fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, body: Any,
        composer: Composer, changed: Int, default: Int,
    ) = handOn(composer) {
        AnimatedVisibility(
            visible, if (default and 2 != 0) Modifier else modifier!!, enter, exit,
            if (default and 16 != 0) "AnimatedVisibility" else label!!,
        ) { content(body, this, currentComposer) }
    }
}
