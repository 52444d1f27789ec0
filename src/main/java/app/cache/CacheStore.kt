/*
 * Holds a string-keyed map of nullable values whose only operation, clear, empties it.
 */
package app.cache

/**
 * The store [app.sync.SyncCache] clears; nothing in the app fills it.
 */
class CacheStore {
    private val entries = HashMap<String, Any?>()

    fun clear() = entries.clear()
}
