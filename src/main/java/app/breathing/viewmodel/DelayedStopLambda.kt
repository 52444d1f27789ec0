/*
 * Waits 30 ms, then passes minutes to soundPool.stop; a null value skips the stop.
 */
package app.breathing.viewmodel

import kotlinx.coroutines.delay

class DelayedStopLambda(
    private val minutes: Int?,
    val manager: BreathingViewModel
) {
    suspend operator fun invoke() {
        delay(30)
        minutes?.let { talkId ->
            manager.soundPool.stop(talkId)
        }
    }
}
