package state

/** The phase enum as the canvas drawers name it. */
typealias BreathingState = app.breathing.BreathingState
