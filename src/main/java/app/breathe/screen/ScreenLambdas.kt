/*
 * Callback and content objects for the session screen. ViewModelStateLambda serves two call shapes
 * and picks one by kind: kind 1 writes to the shared state holder, and other kinds read from it.
 * StateContentLambda draws the phase message from a state. Each expects its state to hold the type
 * its kind reads.
 */
package app.breathe.screen

import adapters.handOn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.breathing.viewmodel.BreathingViewModel
import kotlin.jvm.internal.FunctionBase

/**
 * Kind 1 is the Done of the session setup sheet: saves the settings and closes the sheet held by
 * state. Kind 2 is the countdown shown during a session: the seconds held by state (AppComposables.timeText). Its
 * arity follows the kind, as casts to a function type check it.
 */
class ViewModelStateLambda(
    private val viewModel: BreathingViewModel,
    private val state: Any,
    private val kind: Int,
) : () -> Unit, (Any?, Composer, Int) -> Unit, FunctionBase<Unit> {
    /**
     * Example: kind 1 gives 0, the no-argument Done callback; kind 2, or any value other than 1,
     * gives 3, the composable content shape.
     */
    override val arity: Int get() = if (kind == 1) 0 else 3

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The settings are saved first, then the flag goes false, which removes the sheet. Here
        // state must be a MutableState, or the cast throws.
        viewModel.saveSettings()
        (state as MutableState<Any?>).value = false
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The state's value is cast to Int?, so a value that is not an Int throws. A null is
        // passed on to timeText as the seconds.
        AppComposables.timeText((state as State<*>).value as Int?, Modifier, composer, 0)
    }
}

/** Kind 1: the phase message, a string resource held by state (none between sessions). */
class StateContentLambda(
    private val state: State<*>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = handOn(composer) {
        // A null resource id draws nothing, so the area stays empty while no phase message is set.
        val message = state.value as Int?
        if (message != null) Text(stringResource(message), style = MaterialTheme.typography.headlineSmall)
    }
}
