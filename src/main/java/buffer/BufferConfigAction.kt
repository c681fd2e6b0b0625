/*
 * Configures an OkHttp builder to stop following HTTP and HTTPS redirects and to retry failed
 * connections.
 */
package buffer

import okhttp3.OkHttpClient

internal object BufferConfigAction : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.apply {
            followRedirects(false)
            followSslRedirects(false)
            retryOnConnectionFailure(true)
        }
    }
}
