package app.breathing.viewmodel

/**
 * What the running session shows under the visual: the phase message or the countdown.
 */
enum class DisplayMode2 {
    MESSAGE,
    TIMER
}

/** The view model's name for the message-or-timer display. */
typealias DisplayContent = DisplayMode2
