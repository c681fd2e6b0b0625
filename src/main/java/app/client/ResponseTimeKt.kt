package app.client

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import http.headers.AttributeKey
import http.headers.Attributes
import kotlin.random.Random
import kotlin.random.nextUInt

val responseTimePlugin = createClientPlugin("ResponseTimePlugin", ::ResponseTimeConfig, ResponseTimePluginBody)

// Returns the id kept under the "Metrics" attribute, storing a new random one when missing
fun metricsId(attributes: Attributes): String {
    val key = AttributeKey<String>("Metrics")
    var id = attributes.getOrNull(key)
    if (id == null) {
        // A random unsigned value in hex, e.g. 255 gives "ff".
        id = e10.s.l1(Random.nextUInt().toString(16))
        attributes.put(key, id)
    }
    return id
}

/**
 * A request event has no response, duration or error yet.
 */
fun HttpRequestBuilder.toRequestEvent(
    state: TransferEvent.State,
    bytesUp: Long = 0L,
    bytesDown: Long = 0L
): TransferEvent =
    TransferEvent(metricsId(attributes), url.build(), null, state, bytesUp, bytesDown, null, null)

/**
 * Response events always report zero bytes up and down.
 */
fun HttpResponse.toResponseEvent(
    state: TransferEvent.State,
    duration: f10.a_2? = null,
    error: Throwable? = null
): TransferEvent =
    TransferEvent(metricsId(request.attributes), request.url, this, state, 0L, 0L, duration, error)
