package session

/** The phase enum as the main screen names it. */
typealias SessionState = app.breathing.BreathingState

/** The sleep timer options as the duration row names them. */
typealias SessionDuration = app.breathing.SleepTimerOption
