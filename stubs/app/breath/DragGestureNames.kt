// Stand-ins for the names of foundation's DragGestureNode internals that the gesture copies in
// app.breath use (called members only):
// OwnerHolder = DragGestureNode: channel (drag events), isEnabled() (= startDragImmediately), and the
//   compiled suspend functions process/processSource/processValue (processDragCancel/Start/Stop),
//   whose bodies are not in the tree: the stand-ins complete at once;
// StopSignal = DragCancelled; SourceHolder, PendingState, ValueHolder = the events and state their
//   continuations hold;
// InputSession = PointerInputScope; EventTracker = VelocityTracker;
// StageAction, TrackerCallback, TrackerHandler, BreathSessionLambda = the R8 lambdas of
//   initializePointerInputNode (onDragStart, onDrag, onDragEnd, and the block that runs
//   detectDragGestures), kept with their arguments; their bodies are not in the tree.
package app.breath

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

open class OwnerHolder(var startDragImmediately: Boolean = false) {
    var channel: Channel<Any>? = null

    fun isEnabled(): Boolean = startDragImmediately

    companion object {
        @JvmStatic
        fun process(owner: OwnerHolder, continuation: Continuation<Any?>): Any? = Unit

        @JvmStatic
        fun processSource(owner: OwnerHolder, source: SourceHolder?, continuation: Continuation<Any?>): Any? = Unit

        @JvmStatic
        fun processValue(owner: OwnerHolder, value: ValueHolder?, continuation: Continuation<Any?>): Any? = Unit
    }
}

object StopSignal

class SourceHolder

class PendingState

class ValueHolder

typealias InputSession = PointerInputScope

typealias EventTracker = VelocityTracker

class StageAction(val owner: OwnerHolder, val events: EventTracker, val kind: Int)

class TrackerCallback(val events: EventTracker, val owner: OwnerHolder, val kind: Int)

class TrackerHandler(val events: EventTracker, val owner: OwnerHolder, val kind: Int)

class BreathSessionLambda(
    val owner: OwnerHolder,
    val session: InputSession,
    val onDragStart: StageAction,
    val onDrag: TrackerCallback,
    val onDragCancel: ChannelActions,
    val shouldAwaitTouchSlop: ChannelActions,
    val onDragEnd: TrackerHandler,
    val continuation: Continuation<Any?>?,
) {
    /**
     * Empty here, so no drag is ever detected and none of the held callbacks run, unlike the real
     * block.
     */
    fun invoke(scope: CoroutineScope) {
    }
}
