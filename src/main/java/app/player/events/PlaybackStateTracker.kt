/*
 * Handles one event for a target picked by kind, casting target and event without checks. A
 * session refreshes its live flag and its playing timestamp. An ad tracker reports a content
 * resume after any ad that is not a pre-roll. A playback tracker stores ad data. Any other kind
 * only asserts the event type and that a quality report exists.
 */
package app.player.events

import ads.AdEvents
import ads.AdPositionType
import player.MediaEvent
import player.PlaybackEvents
import quality.PlaybackQualityTracker
import tracking.AdTracker
import tracking.PlaybackTracker

/**
 * Event callback that forwards to one of several targets; [kind] selects which.
 */
class PlaybackStateTracker(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : MediaEvent.Callback {

    override fun handle(event: MediaEvent?) {
        when (kind) {
            0 -> {
                val session = target as PlaybackAnalyticsSession
                // Refreshed on each event, so the live checks in the other handlers use the latest
                // value.
                session.isLiveStream = session.playback.isLive()
                val playStarted = session.playStarted
                // The timestamp is skipped only when playStarted is false; both null and true
                // update it.
                if (playStarted == null || playStarted) {
                    session.timings.playingMillis = System.currentTimeMillis()
                }
            }
            1 -> {
                val tracker = target as AdTracker
                val ad = tracker.currentAd
                // A null currentAd means there is no ad, so no resume is tracked.
                if (ad != null && ad.position() != AdPositionType.PRE_ROLL) {
                    tracker.trackContentResume()
                }
            }
            2 -> {
                val tracker = target as PlaybackTracker
                val update = event as AdEvents.AdDataUpdate
                PlaybackTracker.logAdEvent(update)
                tracker.adData = update.data
            }
            else -> {
                // Only checks that the event and the report are present.
                event as PlaybackEvents.SourceChosen
                val tracker = target as PlaybackQualityTracker
                // A null report throws NullPointerException, and a different event type has
                // already thrown ClassCastException on the cast above.
                tracker.report!!
            }
        }
    }
}
