/*
 * Emits a Created transfer event for each request builder it receives, through the plugin's
 * notifyCallback.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder

internal class RequestCreatedHandler(private val pipeline: ClientPluginBuilder<ResponseTimeConfig>) :
    (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) {
        val event = request.toRequestEvent(TransferEvent.TransferState.Created)
        pipeline.notifyCallback(event)
    }
}
