/*
 * Reports download progress by emitting a Downloading event for the request with the bytes
 * received so far on each progress callback; the total is not used.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder

internal class DownloadProgressReporter(
    private val request: HttpRequestBuilder,
    private val pipeline: ClientPluginBuilder<ResponseTimeConfig>,
) : suspend (Long, Long) -> Unit {

    override suspend fun invoke(received: Long, total: Long) {
        val event = request.toRequestEvent(TransferEvent.TransferState.Downloading, downloaded = received)
        pipeline.notifyCallback(event)
    }
}
