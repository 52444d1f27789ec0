package settings

/** The same sheet editors (custom set, theme) under the name ScreenLambda uses. */
typealias SystemThemeChecker = app.breathe.sheet.SystemConfigChecker
