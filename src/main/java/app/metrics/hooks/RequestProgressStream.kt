/*
 * Counts the bytes written to it instead of keeping them, charging each count to the current
 * request. Writes made while no request is set are dropped, so setCurrentRequest must come first.
 * Each request gets a TicketDetailViewModel, created on its first write and kept in progressMap,
 * so returning to a request resumes its total. batchCount sums the bytes across all requests.
 */
package app.metrics.hooks

import android.os.Handler
import java.io.OutputStream

class RequestProgressStream(@JvmField val handler: Handler) : OutputStream(), AnalyticsEvents {

    @JvmField
    var currentRequest: Request? = null
    @JvmField
    val progressMap = HashMap<Request, TicketDetailViewModel>()
    @JvmField
    var currentProgress: TicketDetailViewModel? = null
    @JvmField
    var batchCount: Int = 0

    override fun setCurrentRequest(request: Request?) {
        currentRequest = request
        // A request that has not been written to leaves currentProgress null until
        // addBatchProgress creates its entry.
        currentProgress = if (request != null) progressMap[request] else null
    }

    fun addBatchProgress(batch: Long) {
        val request = currentRequest ?: return
        var progress = currentProgress
        if (progress == null) {
            progress = TicketDetailViewModel(handler, request)
            currentProgress = progress
            progressMap[request] = progress
        }
        progress.bytesWritten += batch
        // batchCount is an Int, so each Long batch is narrowed with toInt before it is added.
        batchCount += batch.toInt()
    }

    // Only the byte counts are tracked; the data itself is discarded.
    override fun write(buffer: ByteArray) {
        val size = buffer.size.toLong()
        addBatchProgress(size)
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        val size = length.toLong()
        addBatchProgress(size)
    }

    override fun write(b: Int) {
        addBatchProgress(1)
    }

}
