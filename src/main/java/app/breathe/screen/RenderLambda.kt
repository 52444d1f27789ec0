/*
 * Composable callback that draws modeRow for the stored mode and view model.
 */
package app.breathe.screen

import runtime.RuntimeHelpers
import app.breathing.viewmodel.BreathingViewModel
import androidx.compose.runtime.Composer

class RenderLambda(
    val mode: Int,
    val changedFlags: Int,
    val viewModel: BreathingViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is forced on in the captured flags, and the incoming changed argument is ignored.
        val flags = RuntimeHelpers.updateChangedFlags(changedFlags or 1)
        AppComposables.modeRow(
            mode,
            viewModel,
            composer,
            flags,
        )
    }
}
