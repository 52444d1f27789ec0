package breathing

typealias BreathingState = app.breathing.BreathingState
