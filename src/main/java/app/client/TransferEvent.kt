/*
 * Immutable snapshot of one transfer, keyed by event id and URL, recording its state, the bytes
 * sent and received, the length, an optional time-to-live, the response and any error. Each
 * TransferState carries a short symbol that getValue returns. The custom toString prints every
 * field, shortening the byte counters to up and down.
 */
package app.client

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import kotlin.time.Duration

data class TransferEvent(
    val eventId: String,
    val url: Url,
    val response: HttpResponse ? = null,
    val state: TransferState,
    val bytesUp: Long = 0,
    val bytesDown: Long = 0,
    val length: Long = 0,
    val ttl: Duration? = null,
    val error: Throwable? = null) {

    /**
     * The symbol is private and is reached only through getValue; the enum's own toString still
     * gives the constant name.
     */
    enum class TransferState constructor(private val value:String) {
        Created("✴"),
        Sending("⇪⚡\uFE0E"),
        Uploading("△"),
        Downloading("▽"),
        Received("✓"),
        ForcedCache("\uD83D\uDCBE↓"),
        FromCache("\uD83D\uDCBE↑"),
        Cancelled("✘"),
        Failed("\uD83C\uDF44");

        fun getValue(): String {
            return value
        }
    }

    override fun toString(): String {
        return "Event(id=$eventId, url=$url, response=$response, state=$state, up=$bytesUp, down=$bytesDown, " +
                "length=$length, ttl=$ttl, error=$error)"
    }

}
