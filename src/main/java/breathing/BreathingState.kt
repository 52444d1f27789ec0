package breathing

/** The drawers' name for the one phase enum. */
typealias BreathingState = app.breathing.BreathingState

/** The phase enum as the notification handler names it. */
typealias BreathingPhase = app.breathing.BreathingState
