/*
 * Wires the response-time plugin to Ktor's request monitoring events: request created, ready for
 * sending, response received, cancelled and failed, plus the two kinds of cached answer. Each
 * handler is built with the plugin builder, which is the receiver through which notifyCallback
 * reaches the configured callback.
 */
package app.client

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.MonitoringEvent
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.utils.HttpRequestCreated
import io.ktor.client.utils.HttpRequestIsReadyForSending
import io.ktor.client.utils.HttpResponseCancelled
import io.ktor.client.utils.HttpResponseReceiveFailed
import io.ktor.client.utils.HttpResponseReceived

/**
 * Given as the body to createClientPlugin in responseTimePlugin, so it runs when that plugin is
 * installed.
 */
val ResponseTimePluginBody: ClientPluginBuilder<ResponseTimeConfig>.() -> Unit = {
    on(MonitoringEvent(HttpRequestCreated), RequestCreatedHandler(this))
    on(MonitoringEvent(HttpRequestIsReadyForSending), RequestSendingHandler(this))
    on(MonitoringEvent(HttpResponseReceived), ResponseReceivedHandler(this))
    // A forced-cache answer and one served from the HTTP cache are both cache events.
    on(MonitoringEvent(CacheStorage.MemoryStorage.MemoryStorageKey), ForcedCacheHandler(this))
    on(MonitoringEvent(HttpCache.HttpResponseFromCache), CachedResponseHandler(this))
    on(MonitoringEvent(HttpResponseCancelled), CancelledResponseHandler(this))
    on(MonitoringEvent(HttpResponseReceiveFailed), FailedResponseHandler(this))
}
