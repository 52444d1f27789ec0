package app.breathing.viewmodel

import kotlinx.coroutines.delay

/**
 * A null id skips the stop, but the 30 ms delay still runs.
 */
suspend fun stopStreamAction(streamId: Int?, viewModel: BreathingViewModel) {
    // Short delay before stopping the stream
    delay(30)
    streamId?.let { viewModel.soundPool.stop(it) }
}
