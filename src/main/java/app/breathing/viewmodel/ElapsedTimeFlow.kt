package app.breathing.viewmodel

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/** Helper function to emit elapsed time updates at intervals. */
private fun elapsedTimeFlow(durationMs: Long, intervalMs: Long) = flow {
    // elapsedRealtime is monotonic, so clock changes do not shift elapsed time.
    val startTime = SystemClock.elapsedRealtime()
    while (true) {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // The final emit is exactly durationMs, so collectors always see progress reach 1.
        if (elapsed >= durationMs) {
            emit(durationMs)
            break
        }
        emit(elapsed)
        delay(intervalMs)
    }
}

/** The name the session's countdown calls [elapsedTimeFlow] by. */
internal fun ElapsedTimeFlow(durationMs: Long, intervalMs: Long) = elapsedTimeFlow(durationMs, intervalMs)
