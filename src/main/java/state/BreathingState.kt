package state

typealias BreathingState = app.breathing.BreathingState
