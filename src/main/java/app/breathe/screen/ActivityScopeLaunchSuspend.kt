package app.breathe.screen

import iam.rebirth.breathe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityScopeLaunchSuspend(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Launches HandleNotificationIntent on the scope obtained for activity, not on the passed scope
        // p1.
        androidx.lifecycle.M_2.g(activity).launch(block = HandleNotificationIntent(activity))
    }
}
