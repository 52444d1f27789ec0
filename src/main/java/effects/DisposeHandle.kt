/*
 * Is returned as a DisposableEffectResult, so its dispose reverts a change made to an Activity's
 * window when the effect leaves the composition.
 */
package effects

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * Undoes a window effect when it leaves the composition: kind 2 clears FLAG_KEEP_SCREEN_ON, kind 4
 * clears the window's content description. A target that is no Activity has nothing to undo.
 */
class DisposeHandle(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // Returns early on a null target, a non-Activity target, or an Activity without a window.
        val window = (target as? Activity)?.window ?: return
        // Any kind other than 2, not just 4, clears the content description.
        when (kind) {
            2 -> window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else -> window.decorView.contentDescription = null
        }
    }
}
