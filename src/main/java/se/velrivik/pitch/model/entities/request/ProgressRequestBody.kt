/*
 * Streams the file into the sink in 8 KB chunks, calling onProgressUpdate after each chunk and
 * onFinish once the whole file has been read.
 */
package se.velrivik.pitch.model.entities.request

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** Uploads a file as the request body and reports the percentage sent to [callbacks]. */
class ProgressRequestBody(
    private val file: File,
    private val callbacks: UploadCallbacks,
    private val mediaType: MediaType
) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onFinish()
    }

    override fun contentType(): MediaType = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        val buffer = ByteArray(8192)
        var sent = 0L
        file.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                // The percentage is cumulative bytes over file length, rounded down: 4096 of 10000
                // bytes gives 40. A zero length reports 100 rather than dividing by zero.
                callbacks.onProgressUpdate(if (total > 0) (sent * 100 / total).toInt() else 100)
            }
        }
        // Runs after the input stream closes; it is skipped if reading or writing throws.
        callbacks.onFinish()
    }
}
