/*
 * Gets the activity's view model and launches ViewModelStartupTask on a scope obtained from that
 * view model, not on the passed scope p1.
 */
package app.breathe.screen

import iam.rebirth.breathe.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ViewModelStartupTask

class ViewModelScopeLaunchSuspend(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val viewModel = MainActivity.getViewModel(activity)
        androidx.lifecycle.M_2.i(viewModel).launch(block = ViewModelStartupTask(viewModel))
    }
}
