/*
 * Resumption object for OwnerHolder.processValue. On resume it stores the result, sets the sign
 * bit of state without changing its lower bits, and calls processValue with a null second argument
 * and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.breath

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ValueContinuation(
    val owner: OwnerHolder,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var target: OwnerHolder? = null
    var value: ValueHolder? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return OwnerHolder.processValue(owner, null, this)
    }
}
