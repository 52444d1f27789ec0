/*
 * A two-state enum; HIDDEN is declared first, so its ordinal is 0.
 */
package viewmodel

/** Whether the controls lie over the breathing visual: shown while a session runs. */
enum class OverlayPhase {
    HIDDEN,
    SHOWN
}
