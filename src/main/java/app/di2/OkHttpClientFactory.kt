/*
 * Assembles the main OkHttpClient. The TokenAuthenticator answers authentication challenges, and
 * connect and read timeouts are 10 seconds each. Every interceptor in the injected set is added,
 * then a logging interceptor that logs nothing, and finally the injected response cache.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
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
        builder.authenticator(authenticator)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(10L, unit)
        builder.readTimeout(10L, unit)
        // Application interceptors run in the order they are added, so the whole injected set runs
        // before logging. The set's own iteration order decides their order relative to each
        // other.
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(logging)
        // Stetho goes in as a network interceptor, and only when the debug flag is set.
        if (ProdConfig.isDebuggable) {
            val interceptor = StethoInterceptor()
            builder.addNetworkInterceptor(interceptor)
        }
        // With a cache set, OkHttp can serve responses from it and store them in it, following
        // HTTP caching headers.
        builder.cache(cache)
        return builder.build()
    }
}
