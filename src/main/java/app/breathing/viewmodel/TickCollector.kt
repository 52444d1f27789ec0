package app.breathing.viewmodel

internal class TickCollector(private val viewModel: BreathingViewModel) {
    suspend fun run() {
        val viewModel = viewModel
        val defaultUpdateInterval = BreathingViewModel.Default
            .let { 1000L }
        ElapsedTimeFlow(defaultUpdateInterval, 200L).collect {
            // Ticks keep arriving after zero; this keeps the count from going negative.
            if (viewModel.remainingSeconds.value > 0) {
                viewModel.remainingSeconds.value--
            }
        }
    }
}
