package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder

internal class DownloadProgressReporter(
    private val request: HttpRequestBuilder,
    private val pipeline: ClientPluginBuilder<MetricsConfig>,
) : suspend (Long, Long) -> Unit {

    /**
     * Each download progress callback becomes a Downloading event carrying the bytes received so
     * far.
     */
    override suspend fun invoke(received: Long, total: Long) {
        val event = request.toRequestEvent(TransferEvent.State.Downloading, downloaded = received)
        notifyCallback(pipeline, event)
    }
}
