/*
 * Undoes a lifecycle-callback registration when its DisposableEffect leaves composition or
 * restarts. dispose removes the stored callbacks from the activity's application.
 */
package app.breathe.screen

import android.app.Application
import androidx.compose.runtime.DisposableEffectResult
import iam.rebirth.breathe.MainActivity

/** Kind 0: unregisters the lifecycle callbacks that EffectLambda 0 registered on the application. */
class CallbacksDisposable(
    @JvmField val activity: MainActivity,
    @JvmField val callbacks: Application.ActivityLifecycleCallbacks,
    @JvmField val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        activity.application.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
