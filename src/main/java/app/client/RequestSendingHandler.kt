/*
 * When a request is about to be sent, attaches upload and download progress reporters to it, then
 * emits a Sending event for it through the plugin's notifyCallback.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder

internal class RequestSendingHandler(private val pipeline: ClientPluginBuilder<ResponseTimeConfig>) :
    (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) {
        request.onUpload(UploadProgressReporter(request, pipeline))
        request.onDownload(DownloadProgressReporter(request, pipeline))

        val event = request.toRequestEvent(TransferEvent.TransferState.Sending)
        pipeline.notifyCallback(event)
    }
}
