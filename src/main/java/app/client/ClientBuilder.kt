/*
 * Creates a new OkHttp-backed Ktor HttpClient each time it is invoked. Each client is configured
 * by ClientConfigurator from the storage, debug flag, locale, version and error callback held
 * here.
 */
package app.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

class ClientBuilder(
    private val storage: CacheStorage,
    private val debug: Boolean,
    private val language: String,
    private val country: String,
    private val version: String,
    private val onError: (TransferEvent) -> Unit,
) : () -> HttpClient {
    override fun invoke(): HttpClient {
        return HttpClient(OkHttp, ClientConfigurator(storage, debug, language, country, version, onError))
    }
}
