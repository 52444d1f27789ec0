/*
 * Draws one frame of a breathing animation onto the draw scope passed to invoke. The two secondary
 * constructors set kind to 0 or 1, and argument order alone tells them apart. Kind 0 draws a soft
 * core sized by breathing state, then six petals that move outward from the centre as progress
 * grows. Any other kind draws up to four rings between a base radius and the current radius,
 * fading them by phase, then a ring and a fill at the base radius. Every input is a val fixed at
 * construction.
 */
package breathing

import app.breathing.BreathingState
import W1.i_2
import a.a_2
import b0.f_2
import c0.v_2
import drawing.drawSoftCircle
import e0.b
import e0.d_2
import e0.g_2
import e0.n0
import e0.w
import e0.y

class BreathingCanvasDrawer private constructor(
    val kind: Int,
    val breathingState: BreathingState,
    val color: Long,
    val scale: Float,
    val progress: Float,
    val owner: BreathingVisualizer,
    val phase: Float
) : (d_2) -> Unit {

    /**
     * With scale as the first argument, this constructor sets kind 1, the ring picture.
     */
    constructor(
        scale: Float,
        progress: Float,
        owner: BreathingIndicator,
        color: Long,
        phase: Float,
        breathingState: BreathingState
    ) : this(1, breathingState, color, scale, progress, owner, phase)

    constructor(
        breathingState: BreathingState,
        color: Long,
        scale: Float,
        progress: Float,
        owner: BreathingIndicator,
        phase: Float
    ) : this(0, breathingState, color, scale, progress, owner, phase)

    override fun invoke(drawScope: d_2) {
        when (kind) {
            0 -> {
                val centerX = f_2.d(drawScope.b()) / 2f
                val centerY = f_2.b(drawScope.b()) / 2f
                // petalRadius equals centerX, half of f_2.d(drawScope.b()), and maxDistance is a
                // quarter of that value: a result of 400 gives petals of radius 200 that move at
                // most 100 from the centre.
                val petalRadius = f_2.d(drawScope.b()) * 0.5f
                val maxDistance = petalRadius * 0.5f
                // This when is an expression over every BreathingState value, so a new state fails
                // to compile until it gets a core factor here.
                val coreFactor = when (breathingState) {
                    BreathingState.INHALE -> 0.65f
                    BreathingState.EXHALE -> 0.45f
                    BreathingState.HOLD_IN, BreathingState.HOLD_OUT -> 0.55f
                    BreathingState.STOPPED -> 0.58f
                }
                val coreRadius = f_2.d(drawScope.b()) * coreFactor
                val center = a_2.c(centerX, centerY)
                drawScope.drawSoftCircle(color, center, coreRadius, scale)

                // Maps progress to a spread from 0 to 1. STOPPED maps progress 0.2..1 onto it, so
                // 0.6 gives 0.5. Other states divide by 1.13 instead, so 0.6 gives about 0.35 and
                // full spread needs progress near 1.33. Progress at or below 0.2 keeps every petal
                // at the centre.
                val spread = when (breathingState) {
                    BreathingState.STOPPED ->
                        if (progress <= 0.2f) {
                            0f
                        } else if (progress >= 1f) {
                            1f
                        } else {
                            ((progress - 0.2f) / 0.8f).coerceIn(0f, 1f)
                        }
                    else -> ((progress - 0.2f) / 1.13f).coerceIn(0f, 1f)
                }
                val distance = maxDistance * spread

                // Six petals, 60 degrees apart, starting at 30 degrees
                for (i in 0 until 6) {
                    val angle = i * 1.0471975511965976 + 0.5235987755982988
                    val petalCenter = a_2.c(
                        Math.cos(angle).toFloat() * distance + centerX,
                        centerY + Math.sin(angle).toFloat() * distance
                    )
                    drawScope.drawSoftCircle(color, petalCenter, petalRadius * 0.48f, 0.28f)
                    val outlineRadius = petalRadius / 2f
                    // Both d_2.n0 calls use half petalRadius and v_2.b(color, phase). They differ
                    // only in the fifth argument, null here and a g_2 from drawScope.w(0.5f) next,
                    // and in the last value, 120 against 104.
                    d_2.n0(drawScope, v_2.b(color, phase), outlineRadius, petalCenter, null, 120)
                    d_2.n0(
                        drawScope,
                        v_2.b(color, phase),
                        outlineRadius,
                        petalCenter,
                        g_2(drawScope.w(0.5f), 0f, 0, 0, 30),
                        104
                    )
                }
            }

            else -> {
                val center = a_2.c(f_2.d(drawScope.b()) / 2.0f, f_2.b(drawScope.b()) / 2.0f)
                val maxRadius = scale * 0.5f
                val currentRadius = progress * maxRadius
                val goldenRatioBorderRadius = maxRadius * 0.618f
                // Splits the gap between the base and current radius into four steps. With scale
                // 200 and progress 1, (100 - 61.8) / 4 gives 9.55. Progress below 0.618 makes the
                // step negative, so the rings then sit inside the base radius.
                val ringSpacing = (currentRadius - goldenRatioBorderRadius) / 4

                // Rings fade in one after another while inhaling and fade out in reverse while exhaling
                for (index in 1..4) {
                    var alpha = 1f
                    when (breathingState) {
                        BreathingState.INHALE -> {
                            // Ring index starts at phase (index - 1) * 0.2 and reaches full alpha
                            // 0.2 later. Ring 3 has alpha 0 before 0.4, 0.5 at phase 0.5 and 1
                            // from 0.6.
                            val start = (index - 1) * 0.2f
                            if (phase < start) {
                                alpha = 0f
                            } else if (phase < start + 0.2f) {
                                alpha = (phase - start) / 0.2f
                            }
                        }

                        BreathingState.EXHALE -> {
                            // Rings fade in reverse: ring 4 over phase 0.2 to 0.4, ring 1 over 0.8
                            // to 1.0. Hold and stopped states keep every ring at alpha 1.
                            val start = 1f - index * 0.2f
                            if (phase > start + 0.2f) {
                                alpha = 0f
                            } else if (phase > start) {
                                alpha = 1f - (phase - start) / 0.2f
                            }
                        }

                        else -> {}
                    }

                    // The radius grows from the base by (5 - index) steps scaled by alpha, so ring
                    // 1 is outermost and reaches currentRadius. Ring 2 at alpha 0.5 sits at 61.8 +
                    // 3 * 9.55 * 0.5, about 76.1.
                    val circleRadius = if (breathingState == BreathingState.INHALE && alpha == 0f) {
                        goldenRatioBorderRadius
                    } else {
                        ((5 - index) * ringSpacing + goldenRatioBorderRadius - goldenRatioBorderRadius) * alpha +
                                goldenRatioBorderRadius
                    }

                    if (alpha > 0f) {
                        d_2.n0(
                            drawScope,
                            v_2.b(color, 0.9f * alpha),
                            circleRadius,
                            0L,
                            g_2(3.0f, 0.0f, 1, 0, 26),
                            108
                        )
                    }
                }

                val innerRadius = goldenRatioBorderRadius * 2 * 0.5f
                val stroke = g_2(3.0f, 0.0f, 0, 0, 30)
                d_2.n0(drawScope, color, innerRadius, center, stroke, 104)

                d_2.y(
                    drawScope,
                    i_2.q(listOf(v_2(v_2.b(color, 0.6f)), v_2(v_2.b(color, 0.2f))), center, innerRadius),
                    innerRadius,
                    center,
                    0.0f,
                    120
                )
            }
        }
    }
}
