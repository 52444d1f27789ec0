package app.breathing.viewmodel

import kotlinx.coroutines.flow.first

class FirstEmissionLambda(private val manager: BreathingViewModel) {
    suspend operator fun invoke() {
        // Suspends until hasPreferenceError emits true; music starts only after that.
        manager.hasPreferenceError.first { errorOccurred ->
            BooleanEchoLambda(errorOccurred)()
        }

        manager.playBackgroundMusic()
    }
}
