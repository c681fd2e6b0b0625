package httpconfig

import okhttp3.OkHttpClient

/** Settings for the OkHttp clients the player makes: what to set on each builder, and how many clients to keep. */
abstract class HttpClientConfig {
    abstract val configurer: OkHttpClient.Builder.() -> Unit
    abstract val maxBufferSize: Int
}
