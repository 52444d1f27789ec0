package app.breathe.viewmodel

/** The sheets' name for the one view model. */
typealias MainViewModel = app.breathing.viewmodel.BreathingViewModel

/** The theme enum as the sheets name it. */
typealias ThemeSetting = app.breathing.viewmodel.DisplayMode
