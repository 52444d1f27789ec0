/*
 * Puts the music switch back when its effect leaves composition.
 */
package app.breathing.effects

import androidx.compose.runtime.DisposableEffectResult
import app.breathing.viewmodel.BreathingViewModel

/**
 * The result of the effect that turns background music off while the intro runs: leaving the
 * effect sets the music switch back to [previous].
 */
class RestoreStateDisposable(
    private val viewModel: BreathingViewModel,
    private val previous: Boolean
) : DisposableEffectResult {
    /**
     * dispose writes previous back through the view model, whatever the switch was set to in the
     * meantime.
     */
    override fun dispose() {
        viewModel.setBackgroundMusicEnabled(previous)
    }
}
