/*
 * Stores each pair in the owner's cache under key, replacing the earlier entry.
 */
package app.feed2

class MapPutAction(private val owner: UserSessionRepository, private val key: String) : (Pair<*, *>) -> Unit {
    override fun invoke(item: Pair<*, *>) {
        owner.cache[key] = item
    }
}
