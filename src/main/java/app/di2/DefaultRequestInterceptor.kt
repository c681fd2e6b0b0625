package app.di2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The response from the rest of the chain is returned as received.
 */
class DefaultRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Passes on an unchanged copy of the request
        return chain.proceed(
            request.newBuilder()
                .build()
        )
    }
}
