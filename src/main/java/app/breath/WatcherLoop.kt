/*
 * Running this loop calls prepare() on the owner once and then returns.
 */
package app.breath

class WatcherLoop(private val owner: ScanOwner) {

    suspend fun run() {
        owner.prepare()
    }
}
