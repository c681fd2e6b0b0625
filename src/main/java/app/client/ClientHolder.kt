/*
 * Holds a lazily built client from createWithCache. It uses an empty in-memory token store, the
 * en/us locale and a file cache under $HOME/example/cache.
 */
package app.client

import client.createWithCache
import okio.Path.Companion.toPath

object ClientHolder {
    private val api by lazy {
        createWithCache(
            InMemoryTokenStore(null, null),
            "en",
            "us",
            "unspecified",
            CacheStorage.FileStorage(System.getenv("HOME").toPath() / "example" / "cache"),
            true,
        )
    }
}
