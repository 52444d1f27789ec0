package app.breathe.screen

import J.g0_2

import app.breathing.viewmodel.BreathingViewModel

class BreathworkSelectHandler(
  @JvmField val viewModel: BreathingViewModel,
  @JvmField val showBreathworkSelectionDelegate: g0_2,
  @JvmField val showBreathingSessionSetupDelegate: g0_2) : Function1<Int, Unit> {
  /**
   * Settings are saved before the set changes. The selection sheet is then hidden and the setup
   * sheet shown. The index is passed on unchecked.
   */
  override fun invoke(index: Int) {
    viewModel.saveSettings()
    viewModel.selectBreathingSet(index)
    showBreathworkSelectionDelegate.value = false
    showBreathingSessionSetupDelegate.value = true
  }
}
