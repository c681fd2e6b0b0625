package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.auth.TokenAuthenticator
import com.facebook.stetho.okhttp3.StethoInterceptor
import se.velrivik.pitch.utils.ProdConfig
import java.util.concurrent.TimeUnit

class OkHttpClientFactory(
    @JvmField val module: AuthModule,
    @JvmField val authenticatorProvider: Provider<TokenAuthenticator>,
    @JvmField val interceptorsProvider: Provider<Set<Interceptor>>,
    @JvmField val cacheProvider: Provider<Cache>
) : Factory<Any> {
    override fun get(): Any {
        val authenticator = authenticatorProvider.get()
        val interceptors = interceptorsProvider.get()
        val cache = cacheProvider.get()
        val builder = OkHttpClient.Builder()
        builder.g = authenticator
        val unit = TimeUnit.SECONDS
        // Both timeouts set here are 10 seconds.
        builder.b(10L, unit)
        builder.d(10L, unit)
        // The set's iteration order fixes the order of injected interceptors. The logging
        // interceptor is always added after all of them.
        for (interceptor in interceptors) {
            builder.a(interceptor)
        }
        val logging = r20.a_2()
        logging.c = r20.a_2.a_3.NONE
        builder.a(logging)
        // Stetho goes into builder.d rather than through builder.a, and only when the debug flag
        // is set.
        if (ProdConfig.instance.isDebug()) {
            val interceptor = StethoInterceptor()
            builder.d.add(interceptor)
        }
        builder.k = cache
        return OkHttpClient(builder)
    }
}
