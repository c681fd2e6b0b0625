package app.network

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.ErrorHandler
import io.reactivex.Observable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The app's connection check (ForzaCheckConnectionStrategy): a GET of [host], a full URL, that
 * counts as connected when it answers with httpResponse. A failed attempt is logged and retried
 * after a pause, five attempts in all, after which false is emitted.
 */
class ConnectionCheckStrategy {
    fun checkConnection(host: String, port: Int, timeoutMs: Int, httpResponse: Int, errorHandler: ErrorHandler): Observable<Boolean> =
        attemptConnection(host, port, timeoutMs, httpResponse, errorHandler)
            .onErrorResumeNext(ConnectionErrorLambda(1, port, timeoutMs, httpResponse, RETRY_DELAY_MS, timeoutMs.toLong(), errorHandler, host, this)::invoke)

    /** The URL's own port wins; [port] is used when the URL names none. */
    fun attemptConnection(host: String, port: Int, timeoutMs: Int, httpResponse: Int, errorHandler: ErrorHandler): Observable<Boolean> =
        Observable.fromCallable {
            val url = URL(host).let { if (it.port == -1) URL(it.protocol, it.host, port, it.file) else it }
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            connection.useCaches = false
            try {
                connection.responseCode == httpResponse
            } finally {
                connection.disconnect()
            }
        }

    fun retryConnection(
        delayMs: Long, timeoutMs: Long, host: String, port: Int, connectTimeout: Int, httpResponse: Int,
        errorHandler: ErrorHandler, attempt: Int
    ): Observable<Boolean> =
        Observable.timer(delayMs, TimeUnit.MILLISECONDS)
            .flatMap(ConnectionRetryLambda(this, host, port, connectTimeout, httpResponse, errorHandler)::invoke)
            .timeout(timeoutMs, TimeUnit.MILLISECONDS)
            .onErrorResumeNext(ConnectionErrorLambda(attempt, port, connectTimeout, httpResponse, delayMs, timeoutMs, errorHandler, host, this)::invoke)

    companion object {
        private const val RETRY_DELAY_MS = 1_000L
    }
}
