/*
 * Renders a breathing indicator in one of four looks chosen by an integer style. The looks are a
 * soft ring, an outline drawn through BreathingCanvasDrawer, a particle field drawn through
 * ParticleDrawer, and a glowing orb drawn through GlowDrawer. Each branch turns the current
 * BreathingState into sizes and opacities, and the outline and particle branches also use
 * animatedProgress. Those values go to a full-size Canvas. Values that depend only on the state
 * are wrapped in remember, so they are recomputed only when their keys change, and the particle
 * list and its rotation state are kept across recompositions.
 */
package breathing

import app.breathing.BreathingState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import app.breath.compose.ComposeHelpers.Companion.interpolateBreathing

/**
 * style is read on every composition. 0, 1 and 2 pick the ring, outline and particle branches, and
 * any other value, negatives included, falls through to the glowing orb.
 */
class BreathingIndicator(val style: Int) : BreathingVisualizer {

    @Composable
    override fun Draw(
        animatedProgress: Float,
        breathingState: BreathingState,
        color: Color
    ) {
        when (style) {
            0 -> { // RING
                val canvasModifier = Modifier.fillMaxSize()

                // Colors with luminance below 0.5 get 0.6 alpha and lighter ones get 0.5.
                val adaptiveOpacity = if (color.luminance() < 0.5f) 0.6f else 0.5f

                // The stroke width is this fraction of the ring radius. Because it is keyed on the
                // state, it jumps between these values when the phase changes instead of following
                // animatedProgress.
                val scale = remember(breathingState) {
                    when (breathingState) {
                        BreathingState.INHALE -> 0.22f
                        BreathingState.EXHALE -> 0.12f
                        BreathingState.HOLD_IN -> 0.18f
                        BreathingState.HOLD_OUT -> 0.08f
                        BreathingState.STOPPED -> 0.15f
                    }
                }

                // Two circles are drawn in this order: the gradient disc, then a solid stroke of
                // strokeWidthPx centered on maxRadiusPx, so the stroke reaches half its width to
                // either side of that radius.
                Canvas(modifier = canvasModifier) {
                    // Draw the gradient ring with the decided opacity
                    val baseColor = color.copy(alpha = adaptiveOpacity)
                    val transparentColor = color.copy(alpha = 0f)

                    // Radius of the ring
                    val maxRadiusPx = size.minDimension / 2f * 1.3f
                    // The radius is 1.3 times half the shorter side, so it can extend past the
                    // canvas. For example, a 200 px canvas gives 130 px, and INHALE's 0.22 scale
                    // then gives a 28.6 px stroke.
                    val strokeWidthPx = maxRadiusPx * scale

                    // Calculate actual visual edges
                    val outerEdgePx = maxRadiusPx
                    val innerEdgePx = maxRadiusPx - strokeWidthPx

                    // Normalize positions to 0-1 range for gradient stops
                    val outerEdgeRatio = outerEdgePx / (maxRadiusPx * 2f)
                    // outerEdgePx equals maxRadiusPx, so outerEdgeRatio is always 0.5 and
                    // innerEdgeRatio is (1 - scale) / 2, which is 0.39 for INHALE. Since the
                    // gradient radius is maxRadiusPx, the colored band lies between 39% and 50% of
                    // that radius.
                    val innerEdgeRatio = innerEdgePx / (maxRadiusPx * 2f)

                    // The band fades in over 0.01 just past the inner edge and fades out over 0.01
                    // before the outer one. The coercions keep the inserted stops at or below 0.99
                    // and at or above 0.01.
                    drawCircle(
                        brush = Brush.radialGradient(
                            colorStops = arrayOf(
                                0.0f to transparentColor,
                                innerEdgeRatio to transparentColor,
                                (innerEdgeRatio + 0.01f).coerceAtMost(0.99f) to baseColor,
                                (innerEdgeRatio + (outerEdgeRatio - innerEdgeRatio) * 0.3f).coerceAtMost(0.99f) to baseColor,
                                (innerEdgeRatio + (outerEdgeRatio - innerEdgeRatio) * 0.7f).coerceAtMost(0.99f) to baseColor,
                                (outerEdgeRatio - 0.01f).coerceAtLeast(0.01f) to baseColor,
                                outerEdgeRatio to transparentColor,
                                0.99f to transparentColor,
                                1.0f to transparentColor
                            ),
                            center = center,
                            radius = maxRadiusPx
                        ),
                        radius = maxRadiusPx,
                        center = center
                    )

                    // Draw border with same opacity as the ring
                    drawCircle(
                        color = baseColor,
                        radius = maxRadiusPx,
                        center = center,
                        style = Stroke(width = strokeWidthPx)
                    )
                }
            }
            1 -> { // OUTLINE
                // interpolateBreathing gets 0.618, 1.0 and 1.33. The code below normalizes the
                // span from 0.618 to 1.33, and 1.33 - 0.618 is the 0.712 divisor.
                val progressConsidered = interpolateBreathing(
                    animatedProgress, breathingState, 0.618f, 1.0f, 1.33f
                )

                var phaseProgress = 1f

                // phaseProgress maps that span onto 0..1, rising on INHALE and falling on EXHALE,
                // so progressConsidered 0.974 gives 0.5 for both. HOLD_IN and STOPPED pin it at 1,
                // and HOLD_OUT, the only state left, gets 0.
                when (breathingState) {
                    BreathingState.INHALE -> {
                        phaseProgress = (progressConsidered - 0.618f) / 0.7120001f
                    }
                    BreathingState.EXHALE -> {
                        phaseProgress = 1f - ((progressConsidered - 0.618f) / 0.7120001f)
                    }
                    BreathingState.HOLD_IN, BreathingState.STOPPED -> {
                        phaseProgress = 1f
                    }
                    else -> { phaseProgress = 0f }
                }

                val configuration = LocalConfiguration.current
                // The size comes from the screen width rather than the canvas, converted from dp
                // to pixels and multiplied by 0.618. A 400 dp screen at density 2 gives about 494
                // px.
                val maxSize: Float =
                    with(LocalDensity.current) { configuration.screenWidthDp.dp.toPx() } * 0.618f

                Box(modifier = Modifier.fillMaxSize()) {
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        // The color is passed as the bits of its packed value reinterpreted as a
                        // Long, along with this indicator itself.
                        BreathingCanvasDrawer(
                            maxSize, progressConsidered, this@BreathingIndicator, color.value.toLong(), phaseProgress, breathingState
                        ).invoke(this)
                    }
                }
            }
            2 -> { // PARTICLES
                val maxRadiusFactor: Float =
                    interpolateBreathing(
                        animatedProgress, breathingState, 0.01f, 1f, 1.33f
                    )

                // Create particle points
                val particleSize = 3f
                val particleCount = 240
                // Without keys, remember builds the list once for this composition. The 240
                // particles fall into 12 groups of 20 by it / 20.
                val particles = remember {
                    List(particleCount) {
                        // Create particles in rings
                        val ring = it / 20
                        // Within a group, it % 20 spreads distanceMultiplier evenly from 0 to 1 in
                        // 19 steps. That gives radius 0.09..1.0, size 3..18 and distance and alpha
                        // 0.1..1.0.
                        val distanceMultiplier = (it % 20) / 19f

                        val radius = (0.09f + (0.90999997f * distanceMultiplier))
                        val size = particleSize + (distanceMultiplier * 15f)
                        val distances = 0.1f + (0.9f * (distanceMultiplier))

                        // As an example, particle 25 is in ring 1 with multiplier 5/19 ≈ 0.263.
                        // That gives radius ≈ 0.329, size ≈ 6.9, alpha ≈ 0.337 and rotation ≈
                        // 241.4°. Its angle is ≈ 1.49 + 0.52 ≈ 2.01 rad, which is 1.8π·0.263 plus
                        // a 30° ring offset.
                        Particle(
                            angle = 2 * distanceMultiplier * PI.toFloat() * 0.9f +
                                ring.toFloat() / 12 * (2 * PI).toFloat(),
                            distance = radius,
                            size = size,
                            maxDistance = distances,
                            alpha = distances,
                            rotation = (1f - radius) * 360f
                        )
                    }
                }

                // remember keeps this state object alive across recompositions, so every
                // ParticleDrawer call gets the same one.
                val accumulatedRotationAnim = remember { mutableFloatStateOf(0f) }

                val canvasModifier = Modifier.fillMaxSize()

                Canvas(modifier = canvasModifier) {
                    ParticleDrawer(
                        particles, accumulatedRotationAnim, maxRadiusFactor, color
                    )
                }
            }
            else -> { // NEUMORPHIC (default)
                // Lighting depends on the luminance of the color
                val colorLuminance = color.luminance()
                // Colors below 0.5 luminance count as dark and get dimmer orb and glow opacities
                // below.
                val isDarkTheme = colorLuminance < 0.5f

                val canvasModifier = Modifier.fillMaxSize()

                // Opacity of the main orb, lowered for dark colors
                val cappedBaseOpacity = remember(breathingState, isDarkTheme) {
                    // For example, INHALE on a dark color yields 1.0 × 0.8 = 0.8 for the orb.
                    val baseOpacity = when (breathingState) {
                        BreathingState.INHALE -> 1.0f
                        BreathingState.EXHALE -> 0.85f
                        BreathingState.HOLD_IN -> 0.95f
                        BreathingState.HOLD_OUT -> 0.9f
                        BreathingState.STOPPED -> 0.9f
                    }
                    if (isDarkTheme) baseOpacity * 0.8f else baseOpacity
                }

                // Opacity of the outer glow and the transition zone, lowered for dark colors
                val cappedMiddleOpacity = remember(breathingState, isDarkTheme) {
                    val middleOpacity = when (breathingState) {
                        BreathingState.INHALE -> 0.9f
                        BreathingState.EXHALE -> 0.7f
                        BreathingState.HOLD_IN -> 0.8f
                        BreathingState.HOLD_OUT -> 0.75f
                        BreathingState.STOPPED -> 0.8f
                    }
                    // For the same case, 0.9 × 0.7 = 0.63 is used for the glow and the transition
                    // zone.
                    if (isDarkTheme) middleOpacity * 0.7f else middleOpacity
                }

                Canvas(modifier = canvasModifier) {
                    // isDarkTheme is passed as GlowDrawer's maxOpacity flag.
                    GlowDrawer(color, isDarkTheme, cappedBaseOpacity, cappedMiddleOpacity)
                }
            }
        }
    }
}
