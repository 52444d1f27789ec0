/*
 * Decrements the view model's remaining seconds on each elapsed-time emission, never below zero.
 */
package app.breathing.viewmodel

internal class TickCollector(private val viewModel: BreathingViewModel) {
    suspend fun run() {
        ElapsedTimeFlow(1000L, 200L).collect {
            if (viewModel.remainingSeconds.value > 0) {
                viewModel.remainingSeconds.value--
            }
        }
    }
}
