package breathing

/**
 * One STARDUST particle: angle in radians, distance and maxDistance as fractions of the maximum
 * radius, size in pixels, alpha, and rotation in degrees.
 */
data class Particle(
    val angle: Float,
    val distance: Float,
    val size: Float,
    val maxDistance: Float,
    val alpha: Float,
    val rotation: Float
)
