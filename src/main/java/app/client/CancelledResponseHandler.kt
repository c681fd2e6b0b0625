/*
 * Reports a response as a Cancelled transfer event and passes it to the plugin builder's
 * notifyCallback. Every toResponseEvent argument other than the state keeps its default.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.statement.HttpResponse

internal class CancelledResponseHandler(private val resultSink: ClientPluginBuilder<ResponseTimeConfig>) :
    (HttpResponse) -> Unit {
    override operator fun invoke(response: HttpResponse) {
        val ret = response.toResponseEvent(TransferEvent.TransferState.Cancelled)
        resultSink.notifyCallback(ret)
    }
}
