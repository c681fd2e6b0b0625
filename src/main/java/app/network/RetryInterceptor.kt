package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Forwards each request through the chain unchanged.
 */
class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Reading the health path makes sure NetworkMonitor's shared state is initialized
        val healthUrl = NetworkMonitor.healthPath
        return chain.proceed(chain.request())
    }

}
