package app.breathing.viewmodel

import androidx.datastore.preferences.core.Preferences

internal class StateCollector(
    private val viewModel: BreathingViewModel,
    private val collectorId: Int
) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // collectorId fixes the value's type; a mismatched emit throws on the cast.
        when (collectorId) {
            0 -> {
                val preferences = value as Preferences
                // Preferences are applied only once the first settings read is done (the flag below).
                if (viewModel.settingsLoaded.value) {
                    viewModel.applyPreferences(preferences)
                }
            }
            1 -> {
                val elapsedMs = value as Long
                // sessionSeconds 5 and 2300 ms elapsed give 2.7, which is truncated to 2.
                val remaining =
                    (viewModel.sessionSeconds.value * 1000 - elapsedMs) / 1000f
                viewModel.remainingSeconds.value = remaining.toInt()
            }
            else -> {
                val elapsedMs = value as Long
                val progress = elapsedMs.toFloat() / 1000L
                viewModel.startScale.value += (1.0f - viewModel.startScale.value) * progress
            }
        }
    }
}
