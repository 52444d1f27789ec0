/*
 * Keeps the arguments of one ComposeHelpers.BreathingAnimation call so the composition can run
 * that same call again. Invoking it passes the stored modifier, progress, state, animation type
 * and packed colour back with the composer it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animationhost

import androidx.compose.ui.Modifier
import app.animation.AnimationType
import app.breathing.BreathingState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.breath.compose.ComposeHelpers

/**
 * The restart block of ComposeHelpers.BreathingAnimation: replays the call with the arguments it
 * was made with (color as a packed Color value).
 */
class AnimationRestartLambda(
    val modifier: Modifier,
    val progress: Float,
    val state: BreathingState,
    val animationType: AnimationType,
    val color: Long,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags get their lowest bit set and go through updateChangedFlags, so every
        // replay passes flags derived from the first call.
        ComposeHelpers.BreathingAnimation(modifier, progress, state, animationType, color, composer, updateChangedFlags(changed or 1))
    }
}
