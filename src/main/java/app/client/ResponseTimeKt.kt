package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import kotlin.time.Duration
import kotlin.random.Random
import kotlin.random.nextUInt

val responseTimePlugin = createClientPlugin("ResponseTimePlugin", ::ResponseTimeConfig, ResponseTimePluginBody)

// Returns the id kept under the "Metrics" attribute, storing a new random one when missing
fun metricsId(attributes: Attributes): String {
    val key = AttributeKey<String>("Metrics")
    var id = attributes.getOrNull(key)
    if (id == null) {
        // A random unsigned value in hex, e.g. 255 gives "ff".
        id = Random.nextUInt().toString(16).takeLast(4)
        attributes.put(key, id)
    }
    return id
}

/**
 * A request event has no response, duration or error yet.
 */
fun HttpRequestBuilder.toRequestEvent(
    state: TransferEvent.TransferState,
    uploaded: Long = 0L,
    downloaded: Long = 0L
): TransferEvent =
    TransferEvent(metricsId(attributes), url.build(), null, state, uploaded, downloaded)

/**
 * Response events always report zero bytes up and down.
 */
fun HttpResponse.toResponseEvent(
    state: TransferEvent.TransferState,
    elapsedTime: Duration? = null,
    exception: Throwable? = null
): TransferEvent =
    TransferEvent(metricsId(request.attributes), request.url, this, state, 0L, 0L, ttl = elapsedTime, error = exception)

/** Hands a transfer event to the plugin's callback; with none set the event is dropped. */
internal fun ClientPluginBuilder<ResponseTimeConfig>.notifyCallback(event: TransferEvent) {
    pluginConfig.callback?.invoke(event)
}
