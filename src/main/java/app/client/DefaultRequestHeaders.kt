/*
 * Adds fixed headers to every request through Ktor's DefaultRequest plugin. These are the JSON
 * accept type, the configured language as Accept-Language, and X-Client headers for platform,
 * client ID, country, version and environment.
 */
package app.client

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class DefaultRequestHeaders(
    private val language: String,
    private val country: String,
    private val appVersion: String,
    private val debug: Boolean,
) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        request.headers {
            append(HttpHeaders.Accept, ContentType.Application.Json.toString())
            append(HttpHeaders.AcceptLanguage, language)
            append("X-Client-Platform", "android")
            append("X-Client-ID", "example-app")
            append("X-Client-Country", country)
            append("X-Client-Version", appVersion)
            // This is the same debug flag that ClientConfigurator also uses to turn on full
            // logging and the response-time plugin.
            append("X-Client-Environment", if (debug) "development" else "production")
        }
    }
}
