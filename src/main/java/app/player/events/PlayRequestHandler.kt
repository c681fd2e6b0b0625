/*
 * Handles one event for a target picked by kind, casting target and event without checks. For an
 * analytics session it stamps the first play request and sends PLAY_REQUEST, or sets
 * playRequestPending so the impression handler sends it later. For an ad tracker that is not
 * disabled it copies the loaded ad's details, with milliseconds turned into seconds, and in server
 * insertion mode flushes and stops the reporter timer. Kind 2 stores the latest value. Any other
 * kind marks a quality tracker's playback complete, and for content that is not live it also sends
 * PLAY_REACHED_100_PERCENT once and clears the open time segment.
 */
package app.player.events

import adtypes.AdInsertionMode
import ads.AdEvents
import player.MediaEvent
import player.MediaItem
import player.PlaybackEvents
import quality.PlaybackQualityTracker
import timing.TimeRange
import tracking.AdTracker
import tracking.PlaybackTracker

/**
 * Event callback that forwards to one of several targets; [kind] selects which.
 */
class PlayRequestHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : MediaEvent.Callback {

    override fun handle(event: MediaEvent?) {
        when (kind) {
            0 -> {
                val session = target as PlaybackAnalyticsSession
                // playStarted is a nullable Boolean, and null means no play request yet, so only
                // the first request is timestamped.
                if (session.playStarted == null) {
                    session.timings.playRequestMillis = System.currentTimeMillis()
                }
                // Sends when the impression is out and this is either the first request or
                // requests are not suppressed; with impressionSent true, playStarted true and
                // playRequestSuppressed true it only sets the pending flag.
                if (session.impressionSent && (session.playStarted == null || !session.playRequestSuppressed)) {
                    session.send(TrackingEvent.PLAY_REQUEST)
                } else {
                    // Sent once the impression has gone out.
                    session.playRequestPending = true
                }
                // Set after the send decision, so the check above still sees null on the first
                // call.
                if (session.playStarted == null) {
                    session.playStarted = true
                }
            }
            1 -> {
                val tracker = target as AdTracker
                val loaded = event as AdEvents.AdLoaded
                AdTracker.logEvent(loaded)
                if (!tracker.isDisabled()) {
                    // Only the first load in server mode also restarts the reporter timer after
                    // stopping it.
                    if (tracker.isFirstLoad) {
                        tracker.isFirstLoad = false
                        if (AdInsertionMode.server == tracker.trackingMode()) {
                            tracker.reporter.flush(null)
                            tracker.reporter.timer.stop()
                            tracker.reporter.timer.start()
                        }
                    }
                    val info = loaded.info
                    tracker.currentAd = info
                    if (info != null) {
                        // Integer division drops the fraction before conversion: 15999 ms becomes
                        // 15, then 15.0.
                        tracker.adDurationSeconds = (info.duration / 1000L).toDouble()
                        val ad = tracker.currentAd
                        tracker.adId = ad.id
                        tracker.adStartSeconds = (ad.startPosition / 1000L).toDouble()
                        tracker.creativeId = tracker.currentAd.creativeId
                        AdTracker.logState()
                    }
                    // Every load in server mode flushes and stops the timer again, including the
                    // first one, whose timer was restarted just above.
                    if (AdInsertionMode.server == tracker.trackingMode()) {
                        tracker.reporter.flush(null)
                        tracker.reporter.timer.stop()
                    }
                    tracker.report(loaded.type)
                }
            }
            2 -> {
                val tracker = target as PlaybackTracker
                val update = event as PlaybackEvents.ValueUpdate
                tracker.latestValue = update.value
            }
            else -> {
                val tracker = target as PlaybackQualityTracker
                val streamType = tracker.currentMediaType()
                // Live and DVR-live content skips progress and the 100% event, but playbackEnded
                // and markCompleted below still run.
                if (!(tracker.isLiveStream || streamType == MediaItem.StreamType.Live ||
                        streamType == MediaItem.StreamType.DvrLive)) {
                    tracker.trackProgress()
                    // reachedEnd keeps PLAY_REACHED_100_PERCENT to one send per tracker.
                    if (!tracker.reachedEnd) {
                        tracker.reachedEnd = true
                        tracker.send(TrackingEvent.PLAY_REACHED_100_PERCENT)
                        val report = tracker.report
                        if (report != null) {
                            val segments = report.segments
                            val position = segments.position
                            val openSegment = segments.openSegment
                            if (openSegment != null) {
                                val start = openSegment.start
                                // The segment is closed only if the position is not before its
                                // start: start 30 and position 45 clear openSegment, while
                                // position 20 leaves it open.
                                val range = if (position >= start) {
                                    TimeRange(start, position)
                                } else {
                                    null
                                }
                                if (range != null) {
                                    segments.openSegment = null
                                }
                            }
                        }
                    }
                }
                tracker.playbackEnded = true
                tracker.markCompleted(true)
            }
        }
    }
}
