package api

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Applies per-request timeouts (in milliseconds) given by the CONNECT_TIMEOUT, READ_TIMEOUT and
 * WRITE_TIMEOUT headers, falling back to the chain's defaults, and strips those headers before sending.
 */
class TimeoutInterceptor : Interceptor {
    /**
     * OkHttp allows timeout changes only in application interceptors; in a network interceptor,
     * withConnectTimeout throws.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A missing or non-numeric header keeps the chain default, and a value of "0" disables
        // that timeout in OkHttp.
        val connectTimeout = originalRequest.header("CONNECT_TIMEOUT")?.toIntOrNull() ?: chain.connectTimeoutMillis()
        val readTimeout = originalRequest.header("READ_TIMEOUT")?.toIntOrNull() ?: chain.readTimeoutMillis()
        val writeTimeout = originalRequest.header("WRITE_TIMEOUT")?.toIntOrNull() ?: chain.writeTimeoutMillis()
        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(
                originalRequest.newBuilder()
                    .removeHeader("CONNECT_TIMEOUT")
                    .removeHeader("READ_TIMEOUT")
                    .removeHeader("WRITE_TIMEOUT")
                    .build()
            )
    }
}
