/*
 * Presents an existing response unchanged except for its Cache-Control header, which is replaced
 * by the given max-age value; the call, body channel, timing, status and protocol version all come
 * from the wrapped response.
 */
package app.client

import io.ktor.client.statement.HttpResponse
import io.ktor.http.CacheControl
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.http.HttpProtocolVersion
import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

/**
 * HttpResponse decorator that will use given cache-control.
 */
@OptIn(InternalAPI::class)
internal class CachedHttpResponse(
    response: HttpResponse,
    cacheControl: CacheControl.MaxAge,
) : HttpResponse() {

    override val call: HttpClientCall = response.call

    override val content: ByteReadChannel = response.content

    override val coroutineContext: CoroutineContext = response.coroutineContext

    override val headers: Headers = Headers.build {
        appendAll(response.headers)
        // Removing before appending leaves exactly one Cache-Control header, so the server's own
        // directives cannot combine with the forced max-age.
        remove(HttpHeaders.CacheControl)
        append(HttpHeaders.CacheControl, cacheControl.toString())
    }

    override val requestTime: GMTDate = response.requestTime

    override val responseTime: GMTDate = response.responseTime

    override val status: HttpStatusCode = response.status

    override val version: HttpProtocolVersion = response.version
}
