package model

typealias BreathingState = app.breathing.BreathingState
