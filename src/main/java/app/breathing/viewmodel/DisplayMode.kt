/*
 * Lists the theme choices that can be stored.
 */
package app.breathing.viewmodel

/**
 * The theme setting. It is stored by name, so the constant names must stay.
 */
enum class DisplayMode {
    SYSTEM,
    LIGHT,
    DARK
}
