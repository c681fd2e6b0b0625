/*
 * Leaves the HttpCache config unchanged; it is used when cache storage is disabled.
 */
package app.client

import io.ktor.client.plugins.cache.HttpCache

object NoOpInstaller : (HttpCache.Config) -> Unit {
    override fun invoke(cache: HttpCache.Config) = Unit
}
