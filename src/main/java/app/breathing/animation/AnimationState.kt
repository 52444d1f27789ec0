package app.breathing.animation

/** The view model's name for the one phase enum. */
typealias AnimationState = app.breathing.BreathingState
