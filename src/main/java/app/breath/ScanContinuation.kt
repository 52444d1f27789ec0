/*
 * Resumption object for Sampler.awaitEvent. On resume it stores the result, sets the sign bit of
 * state without touching its lower bits, and calls awaitEvent again with a null first argument and
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.breath

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScanContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var collector: InputScope? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return Sampler.awaitEvent(null, this)
    }
}
