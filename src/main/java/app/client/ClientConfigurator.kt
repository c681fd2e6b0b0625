/*
 * Installs the client's plugins into an HttpClientConfig: default headers, retry, timeouts, a
 * cache set up per storage kind and logging. In debug mode it also installs the response-time
 * plugin, which routes transfer events to onError.
 */
package app.client

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.logging.Logging

class ClientConfigurator(
    private val storage: CacheStorage,
    private val debug: Boolean,
    private val language: String,
    private val country: String,
    private val version: String,
    private val onError: (TransferEvent) -> Unit,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        with(config) {
            install(DefaultRequest, DefaultRequestHeaders(language, country, version, debug))
            install(HttpRequestRetry, RetryInstaller)
            install(HttpTimeout, TimeoutInstaller)

            // The when covers each of the three storage kinds. DisabledStorage still installs
            // HttpCache, but leaves its configuration untouched.
            when (storage) {
                CacheStorage.DisabledStorage -> install(HttpCache, NoOpInstaller)
                is CacheStorage.FileStorage -> install(HttpCache, StorageInstaller(storage))
                is CacheStorage.MemoryStorage -> {
                    // MemoryStorage installs ForceCachePlugin first and then HttpCache, and both
                    // get the same MemoryStorage.
                    install(ForceCachePlugin, UnsupportedStorageInstaller(storage))
                    install(HttpCache, HttpCacheInstaller(storage))
                }
            }

            install(Logging, LoggingInstaller(debug))

            if (debug) {
                install(responseTimePlugin, CallbackInstaller(onError))
            }
        }
    }
}
