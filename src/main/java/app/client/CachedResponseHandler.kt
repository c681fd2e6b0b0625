/*
 * Turns a response served from the HTTP cache into a FromCache transfer event that carries how
 * long the cached copy stays fresh. It then hands that event to the plugin builder's
 * notifyCallback.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.cacheControl
import io.ktor.util.date.plus
import io.ktor.util.date.truncateToSeconds
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal class CachedResponseHandler(
    private val resultSink: ClientPluginBuilder<ResponseTimeConfig>,
) : (HttpResponse) -> Unit {
    override operator fun invoke(response: HttpResponse) {
        // Value of the first Cache-Control directive, in seconds
        val age = response.cacheControl().firstOrNull()?.value?.split("=")?.getOrNull(1)
            ?.toLong()?.toDuration(DurationUnit.SECONDS) ?: Duration.ZERO
        // Example: a request at 12:00:00.700 with 60 seconds expires at 12:01:00 after truncation.
        // If now is 12:00:30, ttl is 30 seconds, and it turns negative once that time has passed.
        val expires = (response.requestTime + age).truncateToSeconds()

        // Time left until the cached response expires
        val ttl = Instant.fromEpochMilliseconds(expires.timestamp) - Clock.System.now()
        val ret = response.toResponseEvent(TransferEvent.TransferState.FromCache, ttl)
        resultSink.notifyCallback(ret)
    }
}
