/*
 * Emits a Received transfer event built from each response it is given, through the plugin's
 * notifyCallback.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.statement.HttpResponse

internal class ResponseReceivedHandler(private val pipeline: ClientPluginBuilder<ResponseTimeConfig>) :
    (HttpResponse) -> Unit {

    override fun invoke(response: HttpResponse) {
        val event = response.toResponseEvent(TransferEvent.TransferState.Received)
        pipeline.notifyCallback(event)
    }
}
