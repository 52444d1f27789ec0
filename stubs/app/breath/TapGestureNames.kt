// Stand-ins for the names of foundation's tap-gesture internals that the gesture copies in
// app.breath use (called members only):
// ScanOwner = PressGestureScopeImpl: finished (= isReleased), mutex, prepare() (= reset: lock the
//   mutex, not released);
// ScanResult = PointerInputChange (timestamp = uptimeMillis); StageValue = a boxed Offset;
// InputScope = AwaitPointerEventScope (configuration() = viewConfiguration);
// Sampler.nextEvent(scope, mask) = awaitFirstDown() with its defaults; Sampler.awaitEvent = the
//   compiled suspend function ScanContinuation belongs to, whose body is not in the tree (the
//   stand-in completes at once).
package app.breath

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

class ScanOwner {
    var finished: Boolean = false
    val mutex = Mutex()

    suspend fun prepare() {
        mutex.lock()
        finished = false
    }
}

typealias ScanResult = PointerInputChange

val ScanResult.timestamp: Long get() = uptimeMillis

class StageValue(val position: Offset)

typealias InputScope = AwaitPointerEventScope

fun InputScope.configuration(): ViewConfiguration = viewConfiguration

object Sampler {
    private val firstDown: suspend InputScope.() -> ScanResult = { awaitFirstDown() }

    suspend fun nextEvent(scope: InputScope, mask: Int): ScanResult = firstDown.invoke(scope)

    @JvmStatic
    fun awaitEvent(scope: InputScope?, continuation: Continuation<Any?>): Any? = Unit
}
