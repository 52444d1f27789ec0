/*
 * A coroutine body that stops a replaced sound stream later.
 */
package app.breathing.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stops the stream a preview replaced, after the short delay of [DelayedStopLambda].
 */
class StopPreviousSoundTask(
    private val previousStreamId: Int?,
    private val viewModel: BreathingViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The stream id may be null; the id and the view model go to DelayedStopLambda unchanged.
        DelayedStopLambda(previousStreamId, viewModel)()
    }
}
