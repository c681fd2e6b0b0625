/*
 * Routes one event according to kind. Kind 0 records a captions track selection as track type 2
 * and emits CAPTIONS. Kind 1 handles an ad URL event for a PlayerSession. Kind 2 logs any event
 * through PlayerAnalytics. Any other kind marks the PlaybackReporter paused and emits PAUSE.
 */
package app.player.events

import adapters.AdStateController
import app.playback.errors.ErrorCarrier
import app.playback.errors.PlayerEvent
import io.AdEvents
import plugins.PlayerAnalytics
import plugins.PlayerSession
import reporting.PlaybackReporter

/**
 * Forwards a player event to [target]; [kind] selects which handler runs.
 */
class CaptionAdHandler(
    val target: Any,
    val kind: Int,
) : ErrorCarrier.Listener<ErrorCarrier> {

    override fun handle(carrier: ErrorCarrier?) {
        when (kind) {
            0 -> {
                target as PlaybackController
                val event = carrier as PlayerEvent.CaptionsSelectedEvent
                target.metrics.selectTrack(event, 2)
                target.emit(AnalyticsEvent.CAPTIONS)
            }
            1 -> {
                target as PlayerSession
                val event = carrier as AdEvents.AdUrlEvent
                PlayerSession.recordEvent(event)
                val url = target
                // A released session is still recorded by recordEvent above, but it gets no
                // listener callbacks and no dispatch.
                if (url.isReleased) return
                val payload = url
                val adUrl = event.url

                // Only when the event has a URL do AdStateController listeners receive a one-entry
                // map under the key adUrl. Other listener types are skipped, and the event type is
                // dispatched either way.
                if (adUrl != null) {
                    val meta = HashMap<String, String>()
                    meta.put("adUrl", adUrl)
                    val metadata = meta
                    for (item in payload.listeners) {
                        if (item is AdStateController.Listener) {
                            val listener = item
                            listener.onAdMeta(metadata)
                        }
                    }
                }
                val adMeta = event.eventType
                payload.dispatch(adMeta)
            }
            2 -> {
                target as PlayerAnalytics
                PlayerAnalytics.logPlayerEvent(carrier)
            }
            else -> {
                target as PlaybackReporter
                target.markPaused(true)
                target.emit(AnalyticsEvent.PAUSE)
            }
        }
    }
}
