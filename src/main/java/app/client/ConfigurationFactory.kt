package app.client

import io.ktor.http.Url
import kotlin.time.Duration

/** Settings of ForceCachePlugin: the memory cache it fills and how long a URL's answer is kept. */
class ConfigurationFactory {
    var storage: io.ktor.client.plugins.cache.storage.CacheStorage? = null

    /** No URL is force-cached unless this is replaced. */
    var cacheDuration: (Url) -> Duration? = { null }
}
