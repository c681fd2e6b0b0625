/*
 * Sets a MemoryStorage's storage as HttpCache's public storage. Any other CacheStorage kind makes
 * the cast throw ClassCastException.
 */
package app.client

import io.ktor.client.plugins.cache.HttpCache

class HttpCacheInstaller(private val storage: CacheStorage) : (HttpCache.Config) -> Unit {
    override fun invoke(cache: HttpCache.Config) {
        cache.publicStorage((storage as CacheStorage.MemoryStorage).storage)
    }
}
