/*
 * Declares the light and dark theme colours, and a light and dark pair for each breathing colour
 * scheme, as ARGB Long literals. accent ignores both its receiver and the theme: it always returns
 * the same value as LightPrimary and FocusBreathingLight.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val LightPrimary = Color(0xFF3485C9)
val LightSecondary = Color(0xFF4A7A96)
val LightTertiary = Color(0xFFFFFFFF)
val LightBackground = Color(0xFFF6F9FC)
val LightOnBackground = Color(0xFF1B1E22)
val LightSurfaceVariant = Color(0xFFD5DEE6)

/**
 * Dark counterparts, listed in the same order as the light colours above.
 */
val DarkPrimary = Color(0xFF8CC2EE)
val DarkSecondary = Color(0xFF9FC4DA)
val DarkTertiary = Color(0xFFF3F6F9)
val DarkBackground = Color(0xFF101418)
val DarkOnBackground = Color(0xFFE3E7EB)
val DarkSurfaceVariant = Color(0xFF3A434B)

/**
 * Each breathing scheme has a Light and a Dark value.
 */
val RelaxBreathingLight = Color(0xFF4DB6AC)
val RelaxBreathingDark = Color(0xFF80CBC4)
val FocusBreathingLight = Color(0xFF3485C9)
val FocusBreathingDark = Color(0xFF8CC2EE)
val EnergizeBreathingLight = Color(0xFFF57C00)
val EnergizeBreathingDark = Color(0xFFFFB74D)
val SleepBreathingLight = Color(0xFF5E5BA8)
val SleepBreathingDark = Color(0xFF9FA8DA)
val CustomBreathingLight = Color(0xFFC2185B)
val CustomBreathingDark = Color(0xFFF48FB1)

/** The accent of the app's filled buttons. */
val ExtendedColorScheme.accent: Color get() = Color(0xFF3485C9)
