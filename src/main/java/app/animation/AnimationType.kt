/*
 * Names the five visuals a breathing mode can draw.
 */
package app.animation

/**
 * The visual each breathing mode draws during a session.
 */
enum class AnimationType {
    WAVE,
    FLOWER_OF_LIFE,
    SUN,
    STARDUST,
    SINGING_BOWL
}
