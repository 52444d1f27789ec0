package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// Extended color scheme to include breathing-specific colors
data class ExtendedColorScheme(
    // Material 3 colors
    val materialColors: ColorScheme,

    // Breathing-specific colors
    val relaxBreathingColor: Color,
    val focusBreathingColor: Color,
    val energizeBreathingColor: Color,
    val sleepBreathingColor: Color,
    val customBreathingColor: Color
)
