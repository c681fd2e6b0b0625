/*
 * Sets a 5-second connect timeout and a 20-second limit for the whole request, both given in
 * milliseconds.
 */
package app.client

import io.ktor.client.plugins.HttpTimeout

object TimeoutInstaller : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(timeout: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        timeout.connectTimeoutMillis = 1000 * 5
        timeout.requestTimeoutMillis = 1000 * 20
    }
}
