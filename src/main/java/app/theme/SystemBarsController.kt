/*
 * Makes the system bars match the current theme. ApplySystemBars first sets up the Activity window
 * directly during composition: edge-to-edge on older releases, swipe-to-reveal bars and icon
 * appearance. Its DisposableEffect then makes the bars transparent through the controller from
 * SystemUiControllerHolder and shows or hides them. ObserveSystemBars runs only the effect part
 * and always hides the bars. Both pick dark icons whenever the resolved theme is light. The
 * Composer-taking overloads reach ObserveSystemBars through handOn.
 */
package app.theme

import adapters.handOn
import android.app.Activity
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.breath.SystemThemeChecker
import app.breath.SystemUiControllerHolder
import app.breathing.viewmodel.DisplayMode

object SystemBarsController {

    @Composable
    fun ApplySystemBars(themeMode: DisplayMode, hideSystemBars: Boolean = false) {
        val systemUiController = SystemUiControllerHolder.rememberSystemUiController()
        val view = LocalView.current
        val context = LocalContext.current

        // Dark icons go on light backgrounds. For example, SYSTEM on a dark system gives false, so
        // the icons are light.
        val useDarkIcons = when (themeMode) {
            DisplayMode.SYSTEM -> !SystemThemeChecker.isSystemDark()
            DisplayMode.LIGHT -> true
            DisplayMode.DARK -> false
        }

        // Used only as an effect key, so a background change reruns the effect below.
        val backgroundColor = MaterialTheme.colorScheme.background

        // Configure the window directly; skipped in previews
        if (!view.isInEditMode) {
            (context as? Activity)?.window?.let { window ->
                WindowCompat.getInsetsController(window, view).apply {
                    // Before API 35, content is laid out behind the bars by turning off decor
                    // fitting here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        SystemThemeChecker.setDecorFitsSystemWindows(window, false)
                    }
                    // Bars hidden by the effect can be revealed briefly by a swipe on API 34 and
                    // up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }

                    // A true "light appearance" means dark icons, so the flag passes straight
                    // through.
                    isAppearanceLightStatusBars = useDarkIcons
                    isAppearanceLightNavigationBars = useDarkIcons

                    // The property exists from API 29. Turning it off stops the platform from
                    // adding a contrast scrim behind the transparent navigation bar.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        window.isNavigationBarContrastEnforced = false
                    }
                }
            }
        }

        // Update when theme changes and handle disposal
        DisposableEffect(systemUiController, useDarkIcons, backgroundColor, themeMode, hideSystemBars) {
            // Runs again whenever any key changes, such as a mode switch or a toggle of
            // hideSystemBars.
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = useDarkIcons
            )

            // A null controller skips both show and hide.
            val insetsController = systemUiController.windowInsetsController
            if (!hideSystemBars) {
                insetsController?.show(WindowInsetsCompat.Type.systemBars())
            } else {
                insetsController?.hide(WindowInsetsCompat.Type.systemBars())
            }

            onDispose {
            }
        }
    }

    @JvmName("observeSystemBars")
    @Composable
    fun ObserveSystemBars(themeMode: DisplayMode) {
        val systemUiController = SystemUiControllerHolder.rememberSystemUiController()
        val useDarkIcons = when (themeMode) {
            DisplayMode.SYSTEM -> !SystemThemeChecker.isSystemDark()
            DisplayMode.LIGHT -> true
            DisplayMode.DARK -> false
        }

        // Keys leave out hideSystemBars and the background, so only an icon or mode change reruns
        // it.
        DisposableEffect(systemUiController, useDarkIcons, themeMode) {
            // Hides the bars every time the effect runs.
            systemUiController.windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = useDarkIcons
            )

            onDispose {
            }
        }
    }

    /** The object itself, as the decompiled bodies reach it. */
    val instance: SystemBarsController get() = this

    /** ObserveSystemBars with the composer a decompiled body was handed. */
    fun ObserveSystemBars(themeMode: DisplayMode, composer: Composer, changed: Int) = handOn(composer) { ObserveSystemBars(themeMode) }

    /** The sheets call it by this name; its 3-argument compiled shape is ObserveSystemBars. */
    fun ApplySystemBars(themeMode: DisplayMode, composer: Composer, changed: Int) = ObserveSystemBars(themeMode, composer, changed)
}
