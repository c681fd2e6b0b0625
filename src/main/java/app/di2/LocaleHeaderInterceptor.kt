/*
 * Adds charset, language, user-agent and client-version headers to every outgoing request.
 */
package app.di2

import android.content.Context
import android.webkit.WebSettings
import okhttp3.Interceptor
import okhttp3.Response
import se.velrivik.pitch.utils.getCurrentLocale
import java.nio.charset.Charset

class LocaleHeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val currentLocale = context.getCurrentLocale()

        // header replaces any existing value of the same name. The language tag has its hyphens
        // swapped for underscores, so en-GB is sent as en_GB.
        val request = chain.request().newBuilder()
            .header("Accept-Charset", Charset.defaultCharset().name())
            .header("Accept-Language", currentLocale.toLanguageTag().replace('-', '_'))
            .header("User-Agent", WebSettings.getDefaultUserAgent(context))
            .header("X-Client-Version", "android/1.7.1620283")
            .build()

        return chain.proceed(request)
    }
}
