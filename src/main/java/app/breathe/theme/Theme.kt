/*
 * Forwards system bar effects to SystemBarsController. ForScreen applies the bars for the theme
 * and honours hideSystemBars only while the value-2 bit of default is clear. Example: default 2
 * always passes false, while default 0 passes hideSystemBars as given.
 */
package app.breathe.theme

import adapters.handOn
import androidx.compose.runtime.Composer
import app.breathing.viewmodel.DisplayMode
import app.theme.SystemBarsController

/** SystemBarsController's effects with the compiled tail: ForScreen = ApplySystemBars, ForSheet = ObserveSystemBars. */
object SystemBars {
    /** Bit 1 of [default] = hideSystemBars default (false). */
    @JvmStatic fun ForScreen(themeMode: DisplayMode, hideSystemBars: Boolean, composer: Composer, changed: Int, default: Int) =
        handOn(composer) { SystemBarsController.ApplySystemBars(themeMode, default and 2 == 0 && hideSystemBars) }

    /**
     * ForSheet passes composer and changed straight to ObserveSystemBars.
     */
    @JvmStatic fun ForSheet(themeMode: DisplayMode, composer: Composer, changed: Int) = SystemBarsController.ObserveSystemBars(themeMode, composer, changed)
}
