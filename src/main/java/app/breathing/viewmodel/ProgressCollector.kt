/*
 * Moves the view model's startScale toward targetScale as elapsed-time values arrive, reading each
 * value as a fraction of durationMs.
 */
package app.breathing.viewmodel

private class ProgressCollector(
    private val durationMs: Long,
    private val viewModel: BreathingViewModel,
    private val targetScale: Float
) : kotlinx.coroutines.flow.FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Example: durationMs 1000, startScale 1.0, targetScale 0.2 and value 500 give progress
        // 0.5, and the scale becomes 0.6.
        val progress = value.toFloat() / durationMs
        // Each emit closes part of the remaining gap; at value == durationMs, progress is 1 and
        // the scale lands exactly on targetScale.
        viewModel.startScale.value += (targetScale - viewModel.startScale.value) * progress
    }
}
