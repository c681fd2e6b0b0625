/*
 * Chooses how responses are cached: an unlimited in-memory Ktor cache whose companion doubles as
 * the event key raised for forced-cache responses, no cache at all, or a Ktor file cache at an
 * okio path.
 */
package app.client

import io.ktor.client.statement.HttpResponse
import io.ktor.events.EventDefinition
import okio.Path
import kotlin.time.Duration

public sealed class CacheStorage {

    public class MemoryStorage : CacheStorage() {
        public val storage: io.ktor.client.plugins.cache.storage.CacheStorage =
            io.ktor.client.plugins.cache.storage.CacheStorage.Unlimited()
        public companion object MemoryStorageKey : EventDefinition<Pair<HttpResponse, Duration>>()
    }

    public object DisabledStorage : CacheStorage()

    public class FileStorage(path: Path) : CacheStorage() {
        public val storage: io.ktor.client.plugins.cache.storage.CacheStorage =
            io.ktor.client.plugins.cache.storage.FileStorage(path.toFile())
    }
}
