package app.di2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A chain that is not a RealInterceptorChain fails this cast with ClassCastException and aborts the call.
        val realChain = chain as RealInterceptorChain
        val request: Request = realChain.request()
        val builder = request.newBuilder()
        builder.header("Content-Type", "application/json")
        builder.header("Accept", "*/*")
        return realChain.proceed(builder.build())
    }

}
