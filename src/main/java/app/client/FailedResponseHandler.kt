package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder

internal class FailedResponseHandler(private val resultSink: ClientPluginBuilder<ResponseTimeDataBuilder>) :
    (HttpResponseErrorCallback) -> Unit {
    /**
     * Reports a failed transfer of the error's response, with the failure cause attached as its
     * exception.
     */
    override operator fun invoke(error: HttpResponseErrorCallback) {
        val ret =
            toResponseEvent(error.response, TransferEvent.TransferState.Failed, exception = error.cause)
        resultSink.notifyCallback(ret)
    }
}
