/*
 * Places each particle on a circle around the canvas centre and draws it as a filled dot. Its
 * position comes from the particle's angle plus a rotation that shrinks as maxRadiusFactor
 * approaches 1.33. Both the orbit radius and the dot size scale with maxRadiusFactor. The last
 * particle's rotation is written back into accumulatedRotation.
 */
package breathing

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.sin

// Draw breathing particles
fun DrawScope.ParticleDrawer(
    particles: List<Particle>,
    accumulatedRotation: MutableFloatState,
    maxRadiusFactor: Float,
    color: Color
) {
    val width = size.width
    val centerX = width / 2
    val centerY = size.height / 2
    // Radii scale from the width alone, not the shorter side.
    val maxRadius = size.width / 2

    for (particle in particles) {
        // Example: a width of 400 gives maxRadius 200; with distance 0.5 and a factor of 0.8, the
        // radius is 200 × 0.5 × 0.8 = 80 px.
        val radius = maxRadius * particle.distance * maxRadiusFactor

        // Extra rotation shrinks as the radius factor grows and is dropped at a factor of exactly 1
        val rotationFactor = (1.33f - maxRadiusFactor) / 1.32f
        // The factor is 1.0 at 0.01 and 0 at 1.33; exact equality means values near 1 still
        // rotate.
        val isResting = maxRadiusFactor == 1.0f
        // Example: a factor of 0.67 gives rotationFactor (1.33 − 0.67) / 1.32 = 0.5, so a particle
        // rotation of 40° becomes 20°.
        val rotation = if (isResting) 0f else rotationFactor * particle.rotation

        // Every particle overwrites this, so after the loop it holds the last particle's value.
        accumulatedRotation.floatValue = rotation

        // The rotation is in degrees, so it is converted before being added to the angle, which is
        // in radians.
        val animatedAngle = particle.angle +
            Math.toRadians(rotation.toDouble()).toFloat()

        // Calculate particle position
        val x = cos(animatedAngle) * radius + centerX
        // In DrawScope, y grows downward, so a growing angle moves the particle clockwise on
        // screen.
        val y = sin(animatedAngle) * radius + centerY

        // Draw particle
        drawCircle(
            color = color.copy(alpha = particle.alpha),
            radius = particle.size * maxRadiusFactor,
            center = Offset(x, y)
        )
    }
}
