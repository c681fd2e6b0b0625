/*
 * When the plugin config gives a response's URL a duration, raises the memory-storage event and
 * wraps the response with a public max-age; otherwise passes it through.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.CacheControl

internal class CacheControlResponseMapper(private val pipeline: ClientPluginBuilder<ConfigurationFactory>) :
    (HttpResponse) -> HttpResponse {

    override fun invoke(response: HttpResponse): HttpResponse {
        val requestUrl = response.call.request.url
        val ttl = pipeline.pluginConfig.cacheDuration(requestUrl)

        return if (ttl != null) {
            pipeline.client.monitor.raise(CacheStorage.MemoryStorage.MemoryStorageKey, response to ttl)
            // Only whole seconds are kept, so a duration of 1.9 seconds gives a max age of 1.
            val cacheControl = CacheControl.MaxAge(
                ttl.inWholeSeconds.toInt(),
                visibility = CacheControl.Visibility.Public
            )
            CachedHttpResponse(response, cacheControl)
        } else {
            response
        }
    }
}
