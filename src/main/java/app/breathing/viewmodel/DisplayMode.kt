package app.breathing.viewmodel

/**
 * The theme setting. It is stored by name, so the constant names must stay.
 */
enum class DisplayMode {
    SYSTEM,
    LIGHT,
    DARK
}

/** The view model's name for the theme setting. */
typealias ThemeMode = DisplayMode
