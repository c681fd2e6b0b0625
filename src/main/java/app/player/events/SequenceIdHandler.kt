/*
 * Routes one event according to kind. Kind 0 reads sequenceId values from TEXT ID3 frames into the
 * PlaybackController's metrics. Kind 1 stores an ad time as the PlayerSession playhead in seconds
 * and updates timing. Kind 2 logs an ad error through PlayerAnalytics. Any other kind handles a
 * play start for a PlaybackReporter.
 */
package app.player.events

import app.playback.errors.ErrorCarrier
import app.playback.errors.PlayerEvent
import io.AdEvents
import metadata.Id3TextFrame
import org.json.JSONException
import org.json.JSONObject
import plugins.PlayerAnalytics
import plugins.PlayerSession
import reporting.PlaybackReporter

/**
 * Forwards a player event to [target]; [kind] selects which handler runs.
 */
class SequenceIdHandler(
    val target: Any,
    val kind: Int,
) : ErrorCarrier.Listener<ErrorCarrier> {

    override fun handle(carrier: ErrorCarrier?) {
        when (kind) {
            0 -> {
                target as PlaybackController
                val event = carrier as PlayerEvent.Id3Event
                val message = event.eventType.toString()
                val logger = PlaybackController.logger

                // Keeps the sequenceId of every TEXT frame; stops at the first one that fails to parse
                for (i in event.frames) {
                    if (i !is Id3TextFrame) continue
                    val textFrame = i
                    if (textFrame.frameId != "TEXT") continue

                    val textValue = textFrame.value ?: continue

                    try {
                        // Each successful parse overwrites the one before it. With frames A,
                        // unparsable, C, the value from A stays and C is never read.
                        val sequenceId = JSONObject(textValue).getString("sequenceId")
                        target.metrics.sequenceId = sequenceId
                        continue
                    } catch (e: JSONException) {
                        logger.log("Failed to parse the sequenceId from TEXT ID3 frame")
                    }
                    break
                }
            }
            1 -> {
                target as PlayerSession
                val event = carrier as AdEvents.AdTimeEvent
                val session = target
                // Integer division runs before the conversion, so 2500 ms becomes 2.0 rather than
                // 2.5.
                session.playhead = (event.timeMs / 1000L).toDouble()
                PlayerSession.updateTiming()
            }
            2 -> {
                target as PlayerAnalytics
                val event = carrier as AdEvents.AdErrorEvent
                PlayerAnalytics.logPlayerEvent(event)
            }
            else -> {
                target as PlaybackReporter
                System.currentTimeMillis()
                // A null or true started means the first play. In that case PLAY and VIEW are
                // sent, a session starts and started becomes false. A false value means playback
                // began earlier, so only a paused state with no pending resume emits RESUME.
                if (target.started == null || target.started == true) {
                    target.started = false
                    target.emit(AnalyticsEvent.PLAY)
                    target.emit(AnalyticsEvent.VIEW)
                    target.startSession()
                } else if (target.isPaused && !target.resumePending) {
                    target.emit(AnalyticsEvent.RESUME)
                }

                // Both flags are reset on every path, so the next pause must set them again.
                target.resumePending = false
                target.markPaused(false)
            }
        }
    }
}
