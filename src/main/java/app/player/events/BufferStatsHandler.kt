/*
 * Routes one event according to kind. Kind 0 folds buffer events into the PlaybackController's
 * metrics. Kind 1 logs an ad state event through PlayerAnalytics. Any other kind emits SPEED for a
 * PlaybackReporter when a speed event is present. Each branch first casts target to the type it
 * expects.
 */
package app.player.events

import app.playback.errors.ErrorCarrier
import app.playback.errors.PlayerEvent
import io.AdEvents
import plugins.PlayerAnalytics
import reporting.PlaybackReporter

/**
 * Forwards a player event to [target]; [kind] selects which handler runs.
 */
class BufferStatsHandler(
    val target: Any,
    val kind: Int,
) : ErrorCarrier.Listener<ErrorCarrier> {

    override fun handle(carrier: ErrorCarrier?) {
        when (kind) {
            0 -> {
                target as PlaybackController
                val bufferEvent = carrier as PlayerEvent.BufferEvent
                val analytics = target.metrics
                val flag = bufferEvent.kind
                val elapsed = bufferEvent.timeMs
                // Flags 0 and 2 accumulate buffering: timeMs 300 against a maxBufferMs of 200
                // raises the maximum to 300 and adds 300 to totalBufferTimeMs. Flag -1 only tracks
                // the largest stall, and any other flag changes nothing.
                if (2 == flag || flag == 0) {
                    analytics.maxBufferMs = Math.max(elapsed, analytics.maxBufferMs)
                    analytics.totalBufferDurationMs += bufferEvent.durationMs
                    analytics.totalBufferTimeMs += elapsed
                } else if (-1 == flag) {
                    analytics.maxStallMs = Math.max(elapsed, analytics.maxStallMs)
                }
            }
            1 -> {
                target as PlayerAnalytics
                val event = carrier as AdEvents.AdStateEvent
                PlayerAnalytics.logPlayerEvent(event)
            }
            else -> {
                target as PlaybackReporter
                // A null carrier returns here, so SPEED is emitted only for a real speed event.
                val speedEvent = carrier as PlayerEvent.SpeedEvent? ?: return
                target.tracker!!
                target.emit(AnalyticsEvent.SPEED)
            }
        }
    }
}
