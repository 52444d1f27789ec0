package model

/** The screens' name for the one view model. */
typealias BreathViewModel = app.breathing.viewmodel.BreathingViewModel

/** The phase enum as the drawers name it. */
typealias BreathingState = app.breathing.BreathingState

/** The theme enum as the screen root names it. */
typealias ThemeMode = app.breathing.viewmodel.DisplayMode
