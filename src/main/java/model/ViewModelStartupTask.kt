/*
 * Is a suspend function object over a CoroutineScope, so it can be passed wherever a suspend scope
 * block is expected. It runs FirstEmissionLambda built on the view model and suspends until that
 * call returns.
 */
package model

import app.breathing.viewmodel.BreathingViewModel
import app.breathing.viewmodel.FirstEmissionLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the main screen shows: once the settings are loaded, background music starts
 * (through [FirstEmissionLambda]).
 */
class ViewModelStartupTask(private val viewModel: BreathingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FirstEmissionLambda(viewModel)()
    }
}
