/*
 * Picks a light or dark palette from the display mode and hands it to composed content.
 * ThemedContent turns the DisplayMode into a dark flag, asking SystemThemeChecker only for SYSTEM.
 * From that flag it builds the Material color scheme and a matching ExtendedColorScheme of
 * breathing colors. It then applies system bar settings and wraps the content in MaterialTheme
 * plus a provider for LocalExtendedColors.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.breath.SystemThemeChecker
import app.breathing.viewmodel.DisplayMode

/**
 * Surface equals background, and inverseSurface borrows the dark background, so inverse elements
 * stand out against the light page.
 */
val LightColorScheme: ColorScheme = lightColorScheme(
    primary = LightPrimary,
    secondary = LightSecondary,
    onSecondary = LightBackground,
    tertiary = LightTertiary,
    background = LightBackground,
    onBackground = LightOnBackground,
    surface = LightBackground,
    onSurface = LightOnBackground,
    surfaceVariant = LightSurfaceVariant,
    inverseSurface = DarkBackground,
    inverseOnSurface = DarkOnBackground
)

/**
 * Mirrors the light scheme: inverseSurface takes the light background.
 */
val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = DarkPrimary,
    secondary = DarkSecondary,
    onSecondary = DarkBackground,
    tertiary = DarkTertiary,
    background = DarkBackground,
    onBackground = DarkOnBackground,
    surface = DarkBackground,
    onSurface = DarkOnBackground,
    surfaceVariant = DarkSurfaceVariant,
    inverseSurface = LightBackground,
    inverseOnSurface = LightOnBackground
)

/**
 * Reading this outside ThemedContent throws through error(); a static local recomposes the whole
 * provided subtree when the value changes.
 */
val LocalExtendedColors = staticCompositionLocalOf<ExtendedColorScheme> {
    error("No ExtendedColorScheme provided")
}

@Composable
fun ThemedContent(
    themeMode: DisplayMode,
    content: @Composable () -> Unit
) {
    // Exhaustive over DisplayMode; for example, DARK gives true, so every breathing color below
    // takes its Dark variant.
    val isDark = when (themeMode) {
        DisplayMode.SYSTEM -> SystemThemeChecker.isSystemDark()
        DisplayMode.LIGHT -> false
        DisplayMode.DARK -> true
    }

    val colorScheme = if (isDark) DarkColorScheme else LightColorScheme
    val extendedColors = ExtendedColorScheme(
        materialColors = colorScheme,
        relaxBreathingColor = if (isDark) RelaxBreathingDark else RelaxBreathingLight,
        focusBreathingColor = if (isDark) FocusBreathingDark else FocusBreathingLight,
        energizeBreathingColor = if (isDark) EnergizeBreathingDark else EnergizeBreathingLight,
        sleepBreathingColor = if (isDark) SleepBreathingDark else SleepBreathingLight,
        customBreathingColor = if (isDark) CustomBreathingDark else CustomBreathingLight
    )

    // Gets the same themeMode, so bar icons follow the same light/dark choice as the palette.
    SystemBarsController.ApplySystemBars(themeMode = themeMode)

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography,
    ) {
        // Sits inside MaterialTheme, so content can read both MaterialTheme.colorScheme and
        // LocalExtendedColors.
        CompositionLocalProvider(
            LocalExtendedColors provides extendedColors
        ) {
            content()
        }
    }
}
