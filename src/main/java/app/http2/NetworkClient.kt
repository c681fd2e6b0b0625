/*
 * Sends HTTP requests described by RequestElement through a single OkHttpClient and delivers a
 * ResponseElement to each request's completion callback. execute turns the element's URL, method,
 * optional JSON body and headers into a tagged Request and passes it to sendRequest, which
 * enqueues it with a ResponseCallback. For statuses of 400 or above, the callback schedules a
 * delayed retry on the main thread while retries remain; otherwise it reports the body or an error
 * result. The retry ceiling on the shared RetryPolicy is capped at 10, both at construction and
 * before each request.
 */
package app.http2

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.u
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.kaltura.netkit.utils.a_2
import com.kaltura.netkit.utils.b_2
import d20.Call
import d20.Callback
import d20.Headers
import d20.MediaType
import d20.OkHttpClient
import d20.Request
import d20.RequestBody
import d20.Response
import colorspace.CallbackAdapter
import app.connection.RealCall
import app.pool.ConnectionIdleEvictor
import zn.RequestElement
import zn.RequestTarget
import zn.ResponseElement
import zn.RetryPolicy
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.pow

class NetworkClient {

    val client: OkHttpClient
    val retryConfig: RetryPolicy
    val idGenerator: u

    init {
        retryConfig = RetryPolicy()
        idGenerator = u()
        val builder = OkHttpClient.Builder()
        builder.b = ConnectionIdleEvictor()
        builder.h = true
        // Timeouts are given in milliseconds: 10000 for this one and 20000 for the next two.
        builder.b(HTTP_CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
        builder.d(20000L, TimeUnit.MILLISECONDS)
        builder.f(20000L, TimeUnit.MILLISECONDS)
        val _LoggingEventListener1 = LoggingEventListener(this@NetworkClient)
        builder.e = CallbackAdapter(
            _LoggingEventListener1,
            7
        )
        // A configured value above 10, such as 15, is lowered to 10.
        if (retryConfig.maxRetries > MAX_NUMBER_OF_RETIRES) {
            retryConfig.maxRetries = MAX_NUMBER_OF_RETIRES
        }
        // This builder flag is turned on only when at least one retry is allowed.
        builder.f = retryConfig.maxRetries > 0
        client = OkHttpClient(builder)
    }

    /**
     * Enqueueing is asynchronous, so the response arrives later through ResponseCallback. The
     * return value is only the value found under the Any::class.java key, cast to String.
     */
    fun sendRequest(okhttpReq: Request, request: RequestTarget, retries: Int): String? {
        try {
            val enqueue = client.a(okhttpReq)
            FirebasePerfOkHttpClient.enqueue(
                enqueue,
                ResponseCallback(retries, this@NetworkClient, request, okhttpReq)
            )

            return Any::class.java.cast(enqueue.c.e.get(Any::class.java)) as String?
        } catch (exception: Exception) {
            exception.printStackTrace()
            val response = ResponseElement()
            response.data = exception.javaClass.name + ": " + exception.message
            val responseCallback = (request as RequestElement).params.completion
            responseCallback?.a(response)
        }
        return null
    }

    /**
     * Keeps the remaining retry count and the original Request, so a failed attempt can be posted
     * again without rebuilding it.
     */
    class ResponseCallback(
        val retries: Int,
        val mClient: NetworkClient,
        val request: RequestTarget,
        val mHttpRequest: Request
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // When the call's q flag is set, the callback returns without reporting anything.
            if ((call as RealCall).q) {
                return
            }
            val errorResponse = ResponseElement()
            val failureElement =
                a_2.g
            when (e.javaClass.simpleName) {
                "UnknownHostException" -> failureElement.a
                "SocketTimeoutException" -> failureElement.a
                "SSLException" -> failureElement.a
                else -> a_2.e.a
            }
            val responseCallback = (request as RequestElement).params.completion
            responseCallback?.a(errorResponse)

            Log.e(
                mLogger.a,
                "enqueued request finished with failure, results passed to callback"
            )
        }

        override fun onResponse(call: Call, okResponse: Response) {

            if ((call as RealCall).q) {
                return
            }
            val stateCode = okResponse.e
            val mtarget = request
            // With retries left, any status of 400 or above closes the body and schedules a retry,
            // and no completion callback fires for this attempt. With retries at 0, the status
            // falls through to the branches below.
            if (stateCode >= 400 && retries > 0) {
                okResponse.h.close()
                retryRequest()
            } else {
                try {
                    Any::class.java.cast(okResponse.a.e.get(Any::class.java)).toString()
                } catch (ignored: NullPointerException) {
                    // the request carries no tag
                }
                val result: ResponseElement
                // When d() is false, the body is closed and an empty ResponseElement is delivered.
                // Status 400 and 404 put the status message on fixed shared objects, and other
                // codes construct a new object from the message and the code.
                if (!okResponse.d()) { //error
                    okResponse.h.close()
                    result = ResponseElement()
                    val message = okResponse.d
                    when (stateCode) {
                        400 -> {
                            a_2.h.b = message
                        }

                        404 -> {
                            a_2.f.b = message
                        }

                        else -> {
                            a_2(message, stateCode)
                        }
                    }
                } else {
                    // If the body cannot be read, the result carries null data instead of an
                    // error.
                    var body: String?
                    try {
                        body = okResponse.h.string()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        body = null
                    }
                    result = ResponseElement()
                    result.data = body
                }
                val responseCallback = (mtarget as RequestElement).params.completion
                responseCallback?.a(result)
            }
        }

        private fun retryRequest() {
            // The delay is 2^|retries - maxRetries| seconds. For example, with maxRetries 3,
            // retries 3 waits 1000 ms and retries 1 waits 4000 ms.
            Handler(Looper.getMainLooper()).postDelayed(
                RetryRequest(this, mHttpRequest, request, retries),
                2.0.pow(abs(retries - mClient.retryConfig.maxRetries).toDouble()).toLong() * MILLIS_IN_SECOND
            )
        }
    }

    /**
     * Builds the HTTP request from the element and returns whatever sendRequest returns, which is
     * null if enqueueing throws.
     */
    fun execute(request: RequestElement): String? {
        val url = StringBuilder(request.params.url)

        request.params.body?.toString()

        var body: RequestBody? = null
        // If a body is present, it is sent as the UTF-8 bytes of its toString with the JSON media
        // type; otherwise the method is set with a null body.
        if (request.params.body != null) body = RequestBody.create(
            request.params.body.toString().toByteArray(),
            JSON_MEDIA_TYPE
        )
        val reqBuilder = Request.Builder()
        val headerMap = request.params.headers
        // Headers are flattened into alternating name and value slots, so n entries fill 2n slots.
        // For example, the key " Accept " with value " json " becomes "Accept", "json" after
        // trimming.
        val namesAndValues = arrayOfNulls<String>(headerMap.size * 2)
        var index = 0
        for ((key, value) in headerMap) {
            val name = key.trim().toString()
            val headerValue = value.trim().toString()
            // Each trimmed name and value goes through the Headers companion checks before it is
            // stored.
            Headers.Companion.a(name)
            Headers.Companion.b(headerValue, name)
            namesAndValues[index] = name
            namesAndValues[index + 1] = headerValue
            index += 2
        }

        val headers = Headers.Builder()
        headers.a.addAll(namesAndValues)

        val builder = reqBuilder
        builder.c = headers
        builder.e(request.params.method, body)
        builder.g(url.toString())
        // Tags the request with a random UUID plus the current millis, under the same
        // Any::class.java key that sendRequest and onResponse later look up.
        builder.f(
            UUID.randomUUID().toString() + "::" + System.currentTimeMillis(),
            Any::class.java
        )

        //build the okHttp request
        val okHttpRequest = builder.b()

        // The cap is applied again because maxRetries is a mutable field of the shared RetryPolicy
        // and may have changed since construction.
        if (retryConfig.maxRetries > MAX_NUMBER_OF_RETIRES) {
            retryConfig.maxRetries = MAX_NUMBER_OF_RETIRES
        }

        //call HTTP
        return sendRequest(okHttpRequest, request, retryConfig.maxRetries)
    }

    companion object {

        private const val MILLIS_IN_SECOND = 1000L
        private const val HTTP_CONNECTION_TIMEOUT = 10000
        @JvmField
        val mLogger = b_2()
        @JvmField
        val JSON_MEDIA_TYPE =
            MediaType.Companion.b("application/json")
        @JvmField
        var sInstance: NetworkClient? = null

        private const val MAX_NUMBER_OF_RETIRES = 10
    }
}
