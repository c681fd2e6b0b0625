/*
 * Client plugin that applies CacheControlResponseMapper to every response before delivery.
 */
package app.client

import io.ktor.client.plugins.api.createClientPlugin

@Suppress("KDocMissingDocumentation")
public val ForceCachePlugin = createClientPlugin("ForceCache", ::ConfigurationFactory) {
    on(BeforeResponse, CacheControlResponseMapper(this))
}
