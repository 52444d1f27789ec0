package iam.rebirth.breathe.data

import app.animation.AnimationType
import app.breathing.BreathingPreset
import java.util.Locale

/**
 * Represents a breathing mode with specific breathing patterns
 */
data class BreathingMode(
    val name: Int,
    val description: Int,
    val breathworkName: Int,
    val sets: List<BreathingSet>,
    val colorScheme: BreathingColorScheme,
    val iconResId: Int,
    val sounds: BreathingSounds,
    private val musicType: BreathingPreset,
    val animationType: AnimationType
) {
    /**
     * Gets the background music path for this mode based on theme
     * @param isDarkTheme true for dark theme, false for light theme
     * @return The path to the background music file
     */
    fun getBackgroundMusicPath(isDarkTheme: Boolean): String {
        // Light theme uses file 1 and dark theme uses file 2. For example, a preset whose baseName
        // is calm gives background_sounds/calm_2.m4a in dark theme.
        val musicNumber = if (isDarkTheme) 2 else 1
        return String.format(Locale.ROOT, "background_sounds/%s_%d.m4a", musicType.baseName, musicNumber)
    }

    /** The preset's base name: the key of this mode's sounds in BreathingSounds.presetSounds. */
    val presetName: String get() = musicType.baseName
}
