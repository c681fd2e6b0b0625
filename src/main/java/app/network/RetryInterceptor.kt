package app.network

import httpclient.Interceptor
import httpclient.Response
import httpinternal.RealChain

/**
 * Forwards each request through the chain unchanged.
 */
class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Reading the health path makes sure NetworkMonitor's shared state is initialized
        val healthUrl = NetworkMonitor.healthPath
        // Any chain that is not a RealChain fails here with ClassCastException.
        val realChain = chain as RealChain
        return realChain.proceed(realChain.request)
    }

}
