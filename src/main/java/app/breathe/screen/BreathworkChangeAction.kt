/*
 * Click handler that records a user action on the view model, then passes its fixed breathwork
 * value to onChange.
 */
package app.breathe.screen

import app.breathing.viewmodel.BreathingViewModel

class BreathworkChangeAction(
    val viewModel: BreathingViewModel,
    val onChange: (Int) -> Unit,
    val breathwork: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.onUserAction()
        onChange.invoke(breathwork)
    }
}
