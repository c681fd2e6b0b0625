/*
 * Forwards one event to a target picked by kind, casting target and event without checks. A
 * session stores the latest playhead and tracks progress for content that is not live. An ad
 * tracker that is not disabled resets and reports the completion. A playback tracker stores a
 * duration change in whole seconds and reports it. Any other kind sends REPLAY to a quality
 * tracker.
 */
package app.player.events

import ads.AdEvents
import player.MediaEvent
import player.MediaItem
import player.PlaybackEvents
import quality.PlaybackQualityTracker
import tracking.AdTracker
import tracking.PlaybackTracker

/**
 * Event callback that forwards to one of several targets; [kind] selects which.
 */
class PlaybackEventRouter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : MediaEvent.Callback {

    override fun handle(event: MediaEvent?) {
        when (kind) {
            0 -> {
                val session = target as PlaybackAnalyticsSession
                // The playhead is stored before the live check, so live streams keep the last
                // playhead even though their progress is not tracked.
                session.lastPlayhead = event as PlaybackEvents.PlayheadUpdate
                val streamType = session.currentMediaType()
                if (!(session.isLiveStream || streamType == MediaItem.StreamType.Live ||
                        streamType == MediaItem.StreamType.DvrLive)) {
                    session.trackProgress()
                }
            }
            1 -> {
                val tracker = target as AdTracker
                val adEvent = event as AdEvents.AdCompletion
                AdTracker.logEvent(adEvent)
                if (!tracker.isDisabled()) {
                    AdTracker.logState()
                    tracker.reset()
                    // Reset runs before reporting, so the report follows the cleared ad state.
                    tracker.report(adEvent.type)
                }
            }
            2 -> {
                val tracker = target as PlaybackTracker
                val change = event as PlaybackEvents.DurationChange
                PlaybackTracker.logDurationChange(change)
                // The duration is floored to whole seconds: 90500 ms gives 90.0.
                tracker.durationSeconds = Math.floor(change.duration / 1000.0)
                tracker.report(change)
            }
            else -> {
                val tracker = target as PlaybackQualityTracker
                tracker.send(TrackingEvent.REPLAY)
            }
        }
    }
}
