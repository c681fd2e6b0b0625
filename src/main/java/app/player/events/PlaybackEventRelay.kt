/*
 * Routes one event according to kind. Kind 0 copies the selected audio and text track indexes of a
 * TracksInfoEvent into the PlaybackController's metrics. Kind 1 sets the PlayerSession state to 2.
 * Kind 2 records, flushes and then dispatches an event on PlayerAnalytics. Kind 3 posts a
 * DeferredAction to the main thread when the target's c is set. Any other kind advances the
 * reporter tracker's pendingTime.
 */
package app.player.events

import android.os.Handler
import android.os.Looper
import app.playback.errors.ErrorCarrier
import app.playback.errors.PlayerEvent
import com.brivolix.amg_quaridex.AMGQuariDex
import plugins.PlayerAnalytics
import plugins.PlayerSession
import reporting.PlaybackReporter
import v2.DeferredAction

/**
 * Forwards a player event to [target]; [kind] selects which handler runs.
 */
class PlaybackEventRelay(
    val target: Any,
    val kind: Int,
) : ErrorCarrier.Listener<ErrorCarrier> {

    override fun handle(carrier: ErrorCarrier?) {
        when (kind) {
            0 -> {
                target as PlaybackController
                val event = carrier as PlayerEvent.TracksInfoEvent
                val sink = target.metrics
                val tracks = event.tracksInfo ?: return
                val audioIndex = tracks.audioIndex
                // An index at or past the list size, or a null entry at that index, leaves the
                // previous selection in the sink.
                if (audioIndex < tracks.audioTracks.size) {
                    tracks.audioTracks[audioIndex]?.let { sink.selectedAudioIndex = it.index }
                }
                val textIndex = tracks.textIndex
                if (textIndex < tracks.textTracks.size) {
                    tracks.textTracks[textIndex]?.let { sink.selectedTextIndex = it.index }
                }
            }
            1 -> {
                target as PlayerSession
                target.setState(2)
            }
            2 -> {
                target as PlayerAnalytics
                PlayerAnalytics.recordEvent(carrier)
                val analytics = target
                val resolvedEvent = carrier
                // Flushing comes before dispatch, so listeners see the analytics state after the
                // flush.
                analytics.flush()
                analytics.dispatchEvent(resolvedEvent)
            }
            3 -> {
                target as AMGQuariDex
                carrier as PlayerEvent.ReadyEvent?
                val controller = target.c
                if (controller != null) {
                    val mainHandler = Handler(Looper.getMainLooper())
                    // Posting defers the action to the main looper even when this already runs on
                    // the main thread.
                    mainHandler.post(DeferredAction(3, target, controller))
                }
            }
            else -> {
                target as PlaybackReporter
                val event = carrier as PlayerEvent.PositionEvent? ?: return
                val tracker = target.tracker!!
                val timestamp = event.timestamp ?: return
                val timeMs = timestamp.timeMs
                val currentTime = tracker.pendingTime
                // pendingTime only moves forward. With pendingTime 5000, a position of 4000 leaves
                // it at 5000, while 7000 raises it to 7000.
                val updated = if (timeMs > currentTime) timeMs else currentTime
                tracker.pendingTime = updated
            }
        }
    }
}
