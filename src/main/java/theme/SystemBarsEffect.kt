package theme

typealias SystemBarsEffect = app.theme.SystemBarsController
