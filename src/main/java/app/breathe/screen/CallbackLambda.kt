/*
 * Runs one of several screen callbacks, picked by kind. Each kind reads its two stored values and
 * the argument through unchecked casts that must match that kind. Kinds 0 and 2 act as effect
 * starts whose returned handle undoes them. Kinds 1 and 3 to 5 pass a user choice to the view
 * model, and any other kind applies a sleep-timer option.
 */
package app.breathe.screen

import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context
import android.view.WindowManager
import app.breathing.SleepTimerOption
import app.breathing.viewmodel.BreathingViewModel
import effects.DisposeHandle

/**
 * Effect and callback bodies chosen by kind. Kinds 0 and 2 return a DisposeHandle, and the others
 * return Unit.
 */
class CallbackLambda(
    val primary: Any?,
    val secondary: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Reads keepScreenOn when the effect starts. MainScreen keys its effect on the running
            // flag, so this runs again whenever a session starts or stops.
            0 -> {
                val context = primary as Context
                val keepScreenOn = secondary as MutableState<Any?>

                // The keep-on flag is added only while the state holds true. The context must then
                // be an Activity, or the cast throws.
                if (keepScreenOn.value as kotlin.Boolean) {
                    val activity = context as Activity
                    val window = activity.window

                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }

                // The handle is returned even when no flag was added.
                DisposeHandle(context, 2)
            }

            // Records activity first, then selects the item, then clears the navigation flag.
            1 -> {
                // arg must be an Int, the set index handed to selectBreathingSet.
                val index = arg as Int
                val viewModel = primary as BreathingViewModel
                val shouldNavigate = secondary as MutableState<Any?>

                viewModel.onUserAction()
                viewModel.selectBreathingSet(index)
                // Clearing the flag last means the set is already selected by the time anything
                // observing shouldNavigate reacts.
                shouldNavigate.value = false
                kotlin.Unit
            }

            2 -> {
                val label = secondary as kotlin.String
                // A null activity skips the label, but a handle is still created for it.
                val activity = primary as Activity?

                if (activity != null) {
                    activity.window?.decorView?.contentDescription = label
                }

                DisposeHandle(activity, 4)
            }

            // Kinds 3 and 5 run the same steps. The settings screen uses kind 3 to wrap the
            // vibration handler.
            3 -> {
                val value = arg as kotlin.Boolean
                val viewModel = primary as BreathingViewModel
                val action = secondary as ViewModelActionHandler

                viewModel.onUserAction()
                action.invoke(value)
                kotlin.Unit
            }

            // Unlike kinds 3 and 5, the action runs before the user activity is recorded.
            4 -> {
                // arg must be a Boolean, for example the new position of a switch.
                val value = arg as kotlin.Boolean
                val action = primary as ViewModelActionHandler
                val viewModel = secondary as BreathingViewModel

                action.invoke(value)
                viewModel.onUserAction()
                kotlin.Unit
            }

            5 -> {
                val value = arg as kotlin.Boolean
                val viewModel = primary as BreathingViewModel
                val action = secondary as ViewModelActionHandler

                viewModel.onUserAction()
                action.invoke(value)
                kotlin.Unit
            }

            else -> {
                // The option is applied before the menu is hidden.
                val option = arg as SleepTimerOption
                val setTimerOption = primary as ViewModelActionHandler
                val showMenu = secondary as MutableState<Any?>

                setTimerOption.invoke(option)
                showMenu.value = false
                kotlin.Unit
            }
        }
    }
}
