/*
 * Reports upload progress by emitting an Uploading event carrying the bytes sent so far on each
 * callback; the total byte count is ignored.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder

internal class UploadProgressReporter(
    private val request: HttpRequestBuilder,
    private val pipeline: ClientPluginBuilder<ResponseTimeConfig>,
) : suspend (Long, Long) -> Unit {

    override suspend fun invoke(sent: Long, total: Long) {
        val event = request.toRequestEvent(TransferEvent.TransferState.Uploading, sent)
        pipeline.notifyCallback(event)
    }
}
