package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import app.breath.t0_2

const val DefaultDurationMs = 400f

/**
 * Runs a decay animation on [animatedValue] and returns the part of [initialValue]
 * that the animation did not reach, together with the animation state.
 */
suspend fun t0_2.animateFloatSuspend(
    initialValue: Float,
    animatedValue: AnimationState<Float, AnimationVector1D>,
    spec: DecayAnimationSpec<Float>,
    callback: (Float) -> Unit
): AnimationOutcome<Float, AnimationVector1D> {
    // Stays 0f if no frame runs, so the returned remainder is then the whole initialValue.
    val lastValue = Ref.FloatRef()

    // Continue from the previous frame only while the state is still moving
    animatedValue.animateDecay(
        spec,
        sequentialAnimation = animatedValue.velocity != 0f
    ) {
        lastValue.element = value
        callback(value)
    }

    return AnimationOutcome(initialValue - lastValue.element, animatedValue)
}

/**
 * Animates [sourceAnimation] towards [initialValue] with [spec]. The returned state keeps
 * a velocity that is coerced toward the velocity the animation started with.
 */
suspend fun t0_2.animateFloatTo(
    initialValue: Float,
    targetValue: Float,
    sourceAnimation: AnimationState<Float, AnimationVector1D>,
    spec: AnimationSpec<Float>,
    onValue: (Float) -> Unit
): AnimationOutcome<Float, AnimationVector1D> {
    // Use Ref.FloatRef to hold the final calculated value for the update
    val finalValueRef = Ref.FloatRef()
    // Read before animateTo, which changes this state's velocity.
    val startVelocity = sourceAnimation.velocity

    sourceAnimation.animateTo(
        initialValue,
        spec,
        sequentialAnimation = sourceAnimation.velocity != 0f
    ) {
        finalValueRef.element = value
        onValue(value)
    }

    // For example, start velocity 3f with end velocity 5f gives 3f, end 2f stays 2f, and start 0f
    // always gives 0f.
    val finalValue = coerceTowardTarget(sourceAnimation.velocity, startVelocity)
    return AnimationOutcome(
        initialValue - finalValueRef.element,
        sourceAnimation.copy(velocity = finalValue)
    )
}

/**
 * Clamps only on the side of target's sign, so a velocity in the opposite direction passes through
 * unchanged.
 */
fun coerceTowardTarget(
    coerceIn: Float,
    target: Float
): Float = if (target == 0f) 0f else if (target > 0f) coerceIn.coerceAtMost(target) else coerceIn.coerceAtLeast(target)
