package iam.rebirth.breathe.data

/**
 * Color schemes for different breathing modes
 */
enum class BreathingColorScheme {
    /**
     * Each mode in BreathingModes uses its own value, and CUSTOM goes with the custom mode.
     */
    RELAX,
    FOCUS,
    ENERGIZE,
    SLEEP,
    CUSTOM
}
