/*
 * A coroutine body that applies and stores a sleep timer option.
 */
package app.breathing.viewmodel

import app.breathing.SleepTimerOption
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Applies and saves the sleep timer option through [ApplyModeLambda].
 */
class SaveSleepTimerTask(
    private val option: SleepTimerOption,
    completion: Continuation<*>?,
    private val viewModel: BreathingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the other tasks, this one takes the view model last in its constructor; the
        // option goes on to ApplyModeLambda.
        ApplyModeLambda(viewModel, option)()
    }
}
