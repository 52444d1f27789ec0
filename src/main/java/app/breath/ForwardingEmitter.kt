/*
 * Wraps the source result's position in a StageValue and passes it, together with the owner, to
 * the stored suspending block.
 */
package app.breath

class ForwardingEmitter(
    private val block: suspend (ScanOwner, StageValue) -> Unit,
    private val owner: ScanOwner,
    private val source: ScanResult,
) {

    suspend fun emit() {
        val position = source.position
        block(owner, StageValue(position))
    }
}
