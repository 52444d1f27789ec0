/*
 * Chooses what the running session shows beneath its visual.
 */
package app.breathing.viewmodel

/**
 * What the running session shows under the visual: the phase message or the countdown.
 */
enum class DisplayContent {
    MESSAGE,
    TIMER
}
