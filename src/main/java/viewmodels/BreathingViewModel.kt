package viewmodels

/** The theme host's name for the one view model. */
typealias BreathingViewModel = app.breathing.viewmodel.BreathingViewModel

/** The state the theme host reads from [BreathingViewModel.uiState]: the theme setting. */
typealias UiState = app.breathing.viewmodel.DisplayMode
