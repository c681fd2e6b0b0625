/*
 * Retries a request up to three times on exceptions or server error responses, with an
 * exponentially growing delay between tries.
 */
package app.client

import io.ktor.client.plugins.HttpRequestRetry

object RetryInstaller : (HttpRequestRetry.Configuration) -> Unit {
    override fun invoke(config: HttpRequestRetry.Configuration) {
        config.retryOnExceptionOrServerErrors(maxRetries = 3)
        config.exponentialDelay()
    }
}
