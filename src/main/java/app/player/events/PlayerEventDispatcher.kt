/*
 * Forwards player events to one of six targets picked by kind, casting target and event without
 * checks. A session turns buffering and ready transitions into paired BUFFER_START and BUFFER_END
 * events. An ad tracker records progress and, when the ad finishes, flushes and stops its reporter
 * timer. A track tracker copies the default video bitrate and audio label into its config
 * metadata. Kind 4 updates a kit's status and tells its listener that playback paused. Any other
 * kind handles fatal errors: it works out an error code and position type, logs them, sends ERROR
 * and cancels the progress timer.
 */
package app.player.events

import adtypes.AdErrorType
import ads.AdEvents
import com.brivolix.amg_quaridex.AMGQuariDex
import media.PlayerErrorType
import player.MediaEvent
import player.PlaybackError
import player.PlaybackEvents
import playback.PlaybackState
import quality.PlaybackQualityTracker
import quality.QualityReport
import status.PlaybackStatus
import status.PlaybackStatusEvent
import tracking.AdTracker
import tracking.PlaybackTracker
import tracking.TrackInfoTracker

/**
 * Event callback that forwards to one of several targets; [kind] selects which.
 */
class PlayerEventDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : MediaEvent.Callback {

    override fun handle(event: MediaEvent?) {
        when (kind) {
            0 -> {
                val session = target as PlaybackAnalyticsSession
                val change = event as PlaybackEvents.StateChange
                when (change.newState) {
                    PlaybackState.BUFFERING -> {
                        session.playerState = PlaybackState.BUFFERING
                        // Before the impression only the state is recorded, and isBuffering stays
                        // false, so the next READY sends no BUFFER_END.
                        if (session.impressionSent) {
                            session.timings.bufferStartMillis = System.currentTimeMillis()
                            session.send(TrackingEvent.BUFFER_START)
                            session.isBuffering = true
                        }
                    }
                    PlaybackState.READY -> {
                        session.playerState = PlaybackState.READY
                        // markReady runs on every READY, whether or not buffering came first.
                        session.timings.markReady()
                        if (session.isBuffering) {
                            session.send(TrackingEvent.BUFFER_END)
                            session.isBuffering = false
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val tracker = target as AdTracker
                val update = event as AdEvents.AdProgressUpdate
                AdTracker.logEvent(update)
                // Progress is stored even when the tracker is disabled; flushing and reporting
                // happen only when it is enabled.
                tracker.adProgress = update.progress
                if (!tracker.isDisabled()) {
                    if (update.isFinished) {
                        tracker.reporter.flush(null)
                        tracker.reporter.timer.stop()
                    }
                    tracker.report(update.type)
                }
            }
            2 -> {
                val tracker = target as PlaybackTracker
                // ensureSession runs before report on every event of this kind.
                tracker.ensureSession()
                tracker.report(event)
            }
            3 -> {
                val tracker = target as TrackInfoTracker
                val ready = event as PlaybackEvents.TracksReady
                val config = tracker.config
                if (config != null && config.metadata != null) {
                    val tracks = ready.tracks
                    if (tracks != null) {
                        val videoIndex = tracks.defaultVideoIndex
                        val videoTracks = tracks.videoTracks
                        // An entry is copied only when the default index is below the list size
                        // and the entry is not null; otherwise the old metadata value stays.
                        if (videoIndex < videoTracks.size && videoTracks[videoIndex] != null) {
                            config.metadata.videoBitrate = videoTracks[videoIndex].bitrate
                        }
                        val audioIndex = tracks.defaultAudioIndex
                        val audioTracks = tracks.audioTracks
                        if (audioIndex < audioTracks.size && audioTracks[audioIndex] != null) {
                            config.metadata.audioLabel = audioTracks[audioIndex].label
                        }
                    }
                }
            }
            4 -> {
                val kit = target as AMGQuariDex
                if (kit.a) {
                    kit.h()
                }
                kit.B = PlaybackStatus.Stopped
                kit.j?.pause()
                kit.listener?.onPlaybackStatus(PlaybackStatusEvent(PlaybackStatus.Pause))
            }
            else -> {
                val tracker = target as PlaybackQualityTracker
                val errorEvent = event as PlaybackEvents.ErrorEvent
                val error = errorEvent.error
                val severity = error.severity
                val errorType = error.errorType
                // Only fatal errors are reported.
                if (severity == PlaybackError.Severity.Fatal) {
                    // A fatal error needs both the report and the player, and throws
                    // NullPointerException if either is null.
                    val report = tracker.report!!
                    val playStarted = tracker.playStarted
                    val player = tracker.player!!
                    val currentPosition = player.currentPosition
                    val errorCode: Int
                    if (errorType is PlayerErrorType) {
                        errorCode = errorType.errorCode
                        val exception = error.exception
                        if (exception != null) {
                            val suffix = " - " + errorType.name
                            QualityReport.reportException(exception as Exception, error.message, suffix)
                        }
                        // With null playStarted the type is PrePlay; otherwise a position above 0
                        // gives MidStream, and position 0 gives PrePlaying.
                        report.errorPositionType = if (playStarted == null) {
                            QualityReport.ErrorPosition.PrePlay.value
                        } else {
                            (if (currentPosition > 0L) QualityReport.ErrorPosition.MidStream
                            else QualityReport.ErrorPosition.PrePlaying).value
                        }
                    } else if (errorType is AdErrorType) {
                        errorCode = errorType.errorCode
                        // The event is recast to read the ad error; when that error is null, the
                        // message falls back to the report's defaultMessage.
                        val adError = (errorEvent as Any as AdEvents.AdErrorEvent).error
                        val message = if (adError != null) adError.message else report.defaultMessage
                        val exception = adError?.exception
                        if (adError != null && exception != null) {
                            val adErrorType = adError.errorType
                            // With no ad error type the suffix is empty, so the exception is
                            // reported with the bare message.
                            val suffix = if (adErrorType != null) " - " + adErrorType.name else ""
                            QualityReport.reportException(exception as Exception, message, suffix)
                        }
                    } else {
                        // -1 marks errors that are neither player nor ad types; errorPositionType
                        // then keeps whatever value it last had.
                        errorCode = -1
                    }
                    // The log line reuses errorPositionType as stored on the report, so for ad
                    // errors it shows the last value set by a player error.
                    val text = StringBuilder("Playback ERROR. errorCode : ").append(errorCode)
                        .append(" errorPosition-Type = ").append(report.errorPositionType)
                        .append(" position = ").append(currentPosition)
                        .toString()
                    report.logger.log(text)
                    tracker.send(TrackingEvent.ERROR)
                    // The listener is detached before cancelling; when there is no timer, nothing
                    // is stopped.
                    val timer = tracker.progressTimer
                    if (timer != null) {
                        timer.listener = null
                        timer.cancel()
                    }
                }
            }
        }
    }
}
