/*
 * Names the phase values a session moves through, plus STOPPED.
 */
package app.breathing

/**
 * The phase a session is in; STOPPED when no session runs.
 */
enum class BreathingState {
    STOPPED,
    INHALE,
    HOLD_IN,
    EXHALE,
    HOLD_OUT
}
