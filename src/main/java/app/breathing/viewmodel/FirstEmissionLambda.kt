package app.breathing.viewmodel

import kotlinx.coroutines.flow.first

class FirstEmissionLambda(private val manager: BreathingViewModel) {
    suspend operator fun invoke() {
        // Suspends until settingsLoaded emits true; music starts only after that.
        manager.settingsLoaded.first { loaded ->
            BooleanEchoLambda(loaded)()
        }

        manager.playBackgroundMusic()
    }
}
