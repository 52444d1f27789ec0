/*
 * Holds two actions chosen by variant: 0 offers StopSignal to the owner's channel, if there is
 * one, without suspending; any other variant returns the negation of isEnabled().
 */
package app.breath

class ChannelActions(
    private val owner: OwnerHolder,
    private val variant: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val channel = owner.channel
                channel?.trySend(StopSignal)
                Unit
            }
            else -> {
                val uRef = !owner.isEnabled()
                uRef
            }
        }
    }
}
