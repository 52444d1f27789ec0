/*
 * Holds constants shared by the session visual and the settings storage.
 */
package app.breathing.config

object BreathingDefaults {
    /** The scale a stopped session rests at: the exhale's smallest size. */
    const val MIN_SCALE = 0.2f

    /** The file name of the one settings DataStore. */
    const val PREFERENCES_NAME = "settings"
}
