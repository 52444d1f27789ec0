package screens

// The names ComposeHelpers gives the screen pieces of app.breathe.screen.
typealias FinishCallback = app.breathe.screen.FinishCallback
typealias ScreenContentLambda = app.breathe.screen.BreathingSetupContent
typealias DescriptionLambda = app.breathe.screen.SemanticsDescriptionLambda
