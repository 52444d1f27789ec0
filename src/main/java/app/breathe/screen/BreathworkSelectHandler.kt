/*
 * Handles the choice of a breathing set by index. It saves the settings, selects the set, then
 * hides the selection view and shows session setup, in that order.
 */
package app.breathe.screen

import androidx.compose.runtime.MutableState
import app.breathing.viewmodel.BreathingViewModel

class BreathworkSelectHandler(
  @JvmField val viewModel: BreathingViewModel,
  @JvmField val showBreathworkSelectionDelegate: MutableState<Any?>,
  @JvmField val showBreathingSessionSetupDelegate: MutableState<Any?>) : Function1<Int, Unit> {
  override fun invoke(index: Int) {
    viewModel.saveSettings()
    viewModel.selectBreathingSet(index)
    showBreathworkSelectionDelegate.value = false
    showBreathingSessionSetupDelegate.value = true
  }
}
