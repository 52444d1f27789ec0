/*
 * Sets the owner's finished flag first, so it is already set when the mutex unlocks.
 */
package app.breath

class MutexReleaser(private val owner: ScanOwner) {

    fun release() {
        owner.finished = true
        owner.mutex.unlock()
    }
}
