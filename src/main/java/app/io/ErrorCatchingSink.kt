/*
 * Lets an okio sink fail without throwing: write, flush and close share one failure flag, so an
 * IOException from any of them silences all later calls to the delegate instead of reaching the
 * caller.
 */
package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** Forwards to [delegate] until the first IOException, reports it to [onError] and ignores later calls. */
class ErrorCatchingSink(delegate: Sink, private val onError: (IOException) -> Unit) :
    ForwardingSink(delegate) {
    /**
     * Set by the first caught IOException and never cleared again.
     */
    private var hasFailed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasFailed) {
            // Consumes the bytes anyway, so the caller's buffer drains as if the write had
            // succeeded.
            source.skip(byteCount)
        } else {
            try {
                super.write(source, byteCount)
            } catch (exception: IOException) {
                hasFailed = true
                onError(exception)
            }
        }
    }

    override fun close() {
        if (!hasFailed) {
            try {
                super.close()
            } catch (exception: IOException) {
                hasFailed = true
                onError(exception)
            }
        }
    }

    override fun flush() {
        if (!hasFailed) {
            try {
                super.flush()
            } catch (exception: IOException) {
                hasFailed = true
                onError(exception)
            }
        }
    }
}
