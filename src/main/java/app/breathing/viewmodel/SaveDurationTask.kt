/*
 * A coroutine body that stores a session length in seconds.
 */
package app.breathing.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the session length through [SaveIntEditLambda]; the caller has already set it in memory.
 */
class SaveDurationTask(
    private val viewModel: BreathingViewModel,
    private val seconds: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lambda is built with the view model and the seconds and invoked at once; the task
        // does nothing else.
        SaveIntEditLambda(viewModel, seconds)()
    }
}
