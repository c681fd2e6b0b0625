/*
 * Forwards one media event to a target picked by kind, and casts both target and event without
 * checks, so a kind that does not match its target throws ClassCastException. Kind 0 sends an
 * analytics session's impression once, then any play request held back until then. Kind 1 tells an
 * ad tracker to update. Kind 2 stores the playhead and duration in whole seconds. Any other kind
 * turns buffering and ready state changes into paired BUFFER_START and BUFFER_END events on a
 * quality tracker.
 */
package app.player.events

import player.MediaEvent
import player.PlaybackEvents
import playback.PlaybackState
import quality.PlaybackQualityTracker
import tracking.AdTracker
import tracking.PlaybackTracker

/**
 * Event callback that forwards to one of several targets; [kind] selects which.
 */
class BufferingEventHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : MediaEvent.Callback {

    override fun handle(event: MediaEvent?) {
        when (kind) {
            0 -> {
                val session = target as PlaybackAnalyticsSession
                // impressionSent is set only at the end, after the pending play request is
                // flushed, so IMPRESSION always goes out before PLAY_REQUEST and only once per
                // session.
                if (!session.impressionSent) {
                    session.send(TrackingEvent.IMPRESSION)
                    session.timings.impressionMillis = System.currentTimeMillis()
                    // A play request that arrived before the impression is sent now.
                    if (session.playRequestPending) {
                        session.send(TrackingEvent.PLAY_REQUEST)
                        session.playRequestPending = false
                    }
                    session.impressionSent = true
                }
            }
            1 -> {
                val tracker = target as AdTracker
                tracker.update()
            }
            2 -> {
                val tracker = target as PlaybackTracker
                val playhead = event as PlaybackEvents.PlayheadUpdate
                // Milliseconds are floored to whole seconds: a position of 12750 ms gives 12.75,
                // stored as 12.0.
                tracker.positionSeconds = Math.floor(playhead.position / 1000.0)
                tracker.durationSeconds = Math.floor(playhead.duration / 1000.0)
            }
            else -> {
                val tracker = target as PlaybackQualityTracker
                val change = event as PlaybackEvents.StateChange
                when (change.newState) {
                    PlaybackState.BUFFERING -> {
                        tracker.playerState = PlaybackState.BUFFERING
                        // Buffering before the impression only records the state, and isBuffering
                        // stays false, so the next READY sends no BUFFER_END.
                        if (tracker.impressionSent) {
                            val report = tracker.report!!
                            report.bufferStartMillis = System.currentTimeMillis()
                            tracker.send(TrackingEvent.BUFFER_START)
                            tracker.isBuffering = true
                        }
                    }
                    PlaybackState.READY -> {
                        tracker.playerState = PlaybackState.READY
                        // Unlike the buffering branch, this reads the report on every READY, so a
                        // null report throws NullPointerException here.
                        val report = tracker.report!!
                        report.onReady()
                        // isBuffering pairs each BUFFER_END with an earlier BUFFER_START.
                        if (tracker.isBuffering) {
                            tracker.send(TrackingEvent.BUFFER_END)
                            tracker.isBuffering = false
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
