/*
 * Resumption object for OwnerHolder.processSource. On resume it stores the result, sets the sign
 * bit of state while keeping its lower bits, and calls processSource with null as the second
 * argument and itself last. The target, holder and pending fields are held alongside it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.breath

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    val owner: OwnerHolder,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var target: OwnerHolder? = null
    var holder: SourceHolder? = null
    var pending: PendingState? = null
    var result: Result<Any?> = Result.success(null)
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return OwnerHolder.processSource(owner, null, this)
    }
}
