/*
 * A coroutine body that stores a custom set.
 */
package app.breathing.viewmodel

import iam.rebirth.breathe.data.CustomBreathingSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the custom set through [saveCustomSet]; the caller has already set it in memory.
 */
class SaveCustomSetTask(
    private val viewModel: BreathingViewModel,
    private val set: CustomBreathingSet,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * saveCustomSet catches its own exceptions, so this task still finishes normally when a save
     * fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveCustomSet(set)
    }
}
