// Stand-in for an invented name of foundation's snapping AnimationResult: the offset left over and
// the animation state at the end.
package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

class AnimationOutcome<T, V : AnimationVector>(
    val remainingOffset: T,
    val currentAnimationState: AnimationState<T, V>,
)
