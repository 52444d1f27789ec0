/*
 * Builds one EventTracker that the stage action, the tracker callback and the tracker handler all
 * share. It also builds a stop action and an enabled-check action from ChannelActions, and hands
 * everything to BreathSessionLambda. Because this runs inside coroutineScope, run returns only
 * after every coroutine started in that scope has finished.
 */
package app.breath

import kotlinx.coroutines.coroutineScope

class ScopeRunner(private val owner: OwnerHolder) {

    suspend fun run(scope: InputSession) {
        val events = EventTracker()
        val stage = StageAction(owner, events, 3)
        val trackerCallback = TrackerCallback(events, owner, 20)
        val sendAction = ChannelActions(owner, 0)
        val checkAction = ChannelActions(owner, 1)
        val trackerHandler = TrackerHandler(events, owner, 2)
        coroutineScope {
            BreathSessionLambda(
                owner,
                scope,
                stage,
                trackerCallback,
                sendAction,
                checkAction,
                trackerHandler,
                null,
            ).invoke(this)
        }
    }
}
