// Stand-in for Accompanist's systemuicontroller (rememberSystemUiController, setSystemBarsColor,
// windowInsetsController), handing on to the window's WindowCompat insets controller.
package app.breath

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemUiControllerHolder {
    @Composable
    fun rememberSystemUiController(): SystemUiController {
        val view = LocalView.current
        // Only a bare Activity context gives a window; Accompanist also unwraps ContextWrapper,
        // where this gives null and leaves the bars unchanged.
        val window = (LocalContext.current as? Activity)?.window
        return remember(view, window) { SystemUiController(view, window) }
    }
}

class SystemUiController(view: View, private val window: Window?) {
    val windowInsetsController: WindowInsetsControllerCompat? = window?.let { WindowCompat.getInsetsController(it, view) }

    @Suppress("DEPRECATION")
    fun setSystemBarsColor(color: Color, darkIcons: Boolean) {
        window?.statusBarColor = color.toArgb()
        window?.navigationBarColor = color.toArgb()
        windowInsetsController?.isAppearanceLightStatusBars = darkIcons
        windowInsetsController?.isAppearanceLightNavigationBars = darkIcons
    }
}
