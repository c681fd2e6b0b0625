/*
 * Supplies an HTTP client configuration that applies BufferConfigAction and caps buffer size at
 * 10.
 */
package buffer

import httpconfig.HttpClientConfig
import okhttp3.OkHttpClient

internal class BufferConfig : HttpClientConfig() {
    override val configurer: OkHttpClient.Builder.() -> Unit = BufferConfigAction
    override val maxBufferSize: Int = 10
}
