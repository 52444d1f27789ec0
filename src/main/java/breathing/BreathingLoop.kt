package breathing

import app.breathing.BreathingState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Returns at once when the state is STOPPED.
 */
suspend fun BreathingLoop(
    breathingState: BreathingState,
    animator: BreathingOwner,
    isPlayingState: MutableState<Boolean>
) {
    // Set playing state based on initial breathing state
    isPlayingState.value = breathingState != BreathingState.STOPPED

    // While playing, move the wave phase forward by 600 every second
    while (isPlayingState.value) {
        // The flag is checked only between one-second tweens, so clearing it ends the loop after
        // the current tween. Each tween starts from the current phase, so the phase keeps growing.
        animate(
            initialValue = animator.animator.floatValue,
            targetValue = 600f + animator.animator.floatValue,
            animationSpec = tween(
                durationMillis = 1000,
                easing = LinearEasing
            )
        ) { value, _ ->
            animator.animator.floatValue = value
        }
    }
}
