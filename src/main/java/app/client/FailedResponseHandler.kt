/*
 * Reports a response whose body could not be received as a Failed transfer event. The failure's
 * cause is attached as the exception, and the event goes through the plugin builder's
 * notifyCallback.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.utils.HttpResponseReceiveFail

internal class FailedResponseHandler(private val resultSink: ClientPluginBuilder<ResponseTimeConfig>) :
    (HttpResponseReceiveFail) -> Unit {
    override operator fun invoke(error: HttpResponseReceiveFail) {
        val ret =
            error.response.toResponseEvent(TransferEvent.TransferState.Failed, exception = error.cause)
        resultSink.notifyCallback(ret)
    }
}
