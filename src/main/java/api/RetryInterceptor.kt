package api

import okhttp3.Interceptor
import okhttp3.Response
import se.velrivik.pitch.model.ForzaException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

private val idempotentMethods = arrayOf("GET", "PATCH")
/**
 * Four entries mean at most four attempts, and the last delay is still slept before the final
 * error is thrown.
 */
private val retryDelaysSeconds = arrayOf(2L, 3L, 5L, 8L)

// Sleeps for the delay of the given attempt plus a random jitter of up to ±max(delay / 5, min(500 ms, delay)).
private fun sleepBeforeRetry(i: Int) {
    val delayMillis = TimeUnit.SECONDS.toMillis(retryDelaysSeconds[i])
    val minJitterMillis = min(500L, delayMillis)
    val maxJitterMillis = max(delayMillis / 5, minJitterMillis)
    // For a 2 s delay the jitter is 500 ms, so the sleep is 1500–2499 ms. For 8 s the jitter is
    // 1600 ms, so the sleep is 6400–9599 ms.
    Thread.sleep(delayMillis + Random.nextLong(-maxJitterMillis, maxJitterMillis))
}

/**
 * Retries GET/PATCH requests, or any request carrying a non-empty UNSAFE_RETRY header,
 * on socket timeouts and 5xx errors. The marker header is removed before sending.
 */
class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (originalRequest.method in idempotentMethods || originalRequest.header("UNSAFE_RETRY").isNullOrEmpty().not()) {
            var throwable: Throwable? = null
            for (i in retryDelaysSeconds.indices) {
                try {
                    return chain.proceed(
                        originalRequest.newBuilder()
                            .removeHeader("UNSAFE_RETRY")
                            .build()
                    )
                } catch (t: Throwable) {
                    throwable = t
                    if (t is SocketTimeoutException) {
                        sleepBeforeRetry(i)
                    } else if (t is ForzaException && t.statusCode in 500..599) {
                        sleepBeforeRetry(i)
                    } else {
                        throw t
                    }
                }
            }
            throw throwable ?: error("error")
        } else {
            return chain.proceed(originalRequest)
        }
    }
}
