/*
 * Resumption object for OwnerHolder.process. On resume it stores the result, sets the sign bit of
 * state while keeping its lower bits, and calls process again with itself. The suppression allows
 * it to extend the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.breath

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation(
    val owner: OwnerHolder,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var target: OwnerHolder? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return OwnerHolder.process(owner, this)
    }
}
