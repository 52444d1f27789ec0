// Stand-in for an invented name of platform theme helpers: isSystemDark = isSystemInDarkTheme (foundation),
// setDecorFitsSystemWindows = WindowCompat.setDecorFitsSystemWindows (core).
package app.breath

import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat

object SystemThemeChecker {
    @Composable
    fun isSystemDark(): Boolean = isSystemInDarkTheme()

    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
