/*
 * Turns a forced-cache event's response and duration into a ForcedCache transfer event, passing
 * the cache duration as the elapsed time, and hands it to the plugin callback.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.statement.HttpResponse
import kotlin.time.Duration

internal class ForcedCacheHandler(private val pipeline: ClientPluginBuilder<ResponseTimeConfig>) :
    (Pair<HttpResponse, Duration>) -> Unit {

    override fun invoke(response: Pair<HttpResponse, Duration>) {
        val (response, ttl) = response
        val event = response.toResponseEvent(TransferEvent.TransferState.ForcedCache, elapsedTime = ttl)
        pipeline.notifyCallback(event)
    }
}
