/*
 * Routes one event according to kind. Kind 0 records a video selection as track type 0 and emits
 * SOURCE_SELECTED. Kind 1 sets the PlayerSession state to 3. Kind 2 turns the current buffer into
 * seek handling on PlayerAnalytics. Kind 3 rebuilds the target kit's track list and subtitle
 * selector. Any other kind sends the reporter's impression once and resets its playback stats. The
 * track branch builds kit.tracks in a fixed order, then filters the text tracks for the subtitle
 * controls and passes the full list to the kit's listener.
 */
package app.player.events

import adapters.SeekAware
import app.playback.errors.ErrorCarrier
import app.playback.errors.PlayerEvent
import com.ajansnaber.goztepe.R
import com.brivolix.amg_quaridex.AMGQuariDex
import listeners.SubtitleOptionClickListener
import playback.TrackDescriptor
import playback.TrackType
import plugins.PlayerAnalytics
import plugins.PlayerSession
import reporting.PlaybackReporter
import timing.Chunk
import util.AdLog
import util.BufferTimer

/**
 * Forwards a player event to [target]; [kind] selects which handler runs.
 */
class TrackListUpdater(
    val target: Any,
    val kind: Int,
) : ErrorCarrier.Listener<ErrorCarrier> {

    override fun handle(carrier: ErrorCarrier?) {
        when (kind) {
            0 -> {
                target as PlaybackController
                val carrierEvent = carrier as PlayerEvent.VideoSelectedEvent
                target.metrics.selectTrack(carrierEvent, 0)
                target.emit(AnalyticsEvent.SOURCE_SELECTED)
            }
            1 -> {
                target as PlayerSession
                target.setState(3)
            }
            2 -> {
                target as PlayerAnalytics
                val event = carrier as PlayerEvent.SeekEvent
                PlayerAnalytics.recordEvent(event)
                val analytics = target
                val resolvedEvent = event
                val extras = HashMap<String, Any?>()
                val config = analytics.plan
                // Seek handling runs only when the plan is missing, not ready or not live. For a
                // live plan the event is simply dispatched.
                if (config == null || !config.isReady() || !config.config.isLive) {
                    val configInfo = analytics.flags
                    // Only a visible, unlocked state is converted. locked is set below, so later
                    // seeks skip this block until locked is cleared.
                    if (configInfo.visible && !configInfo.locked) {
                        // When closed, the last buffer's start, end and offset move into a fresh
                        // BufferTimer that becomes current, the last buffer is released and closed
                        // is cleared. Otherwise the current buffer is flushed.
                        if (configInfo.closed) {
                            AdLog.debug("Converting current buffer to seek")
                            val adConfig = analytics.bufferManager
                            val lastBuffer = adConfig.lastBuffer
                            val seekBuffer = BufferTimer()
                            seekBuffer.startTime = lastBuffer.startTime
                            seekBuffer.endTime = lastBuffer.endTime
                            seekBuffer.offset = lastBuffer.offset
                            adConfig.currentBuffer = seekBuffer
                            lastBuffer.release()
                            configInfo.closed = false
                        } else {
                            analytics.bufferManager.currentBuffer.flush()
                        }
                        configInfo.locked = true
                        // Only SeekAware listeners are told of the seek; other listener types are
                        // skipped.
                        for (listener in analytics.listeners) {
                            if (listener is SeekAware.Listener) {
                                listener.onSeek()
                            }
                        }
                    }
                }
                analytics.dispatchEvent(resolvedEvent)
            }
            3 -> {
                target as AMGQuariDex
                val event = carrier as PlayerEvent.TracksInfoEvent
                val tracksInfo = event.tracksInfo
                val kit = target

                run {
                    val source = tracksInfo.videoTracks
                    val result = source.map { track ->
                        val id = track.uniqueId
                        val trackId = TrackType.VIDEO
                        TrackDescriptor(id, trackId, null)
                    }
                    // Video tracks replace the whole list, which drops the tracks from an earlier
                    // event. Video descriptors carry no label.
                    kit.tracks = result.toMutableList()
                }

                run {
                    val source = tracksInfo.textTracks
                    // Text, audio and image tracks are appended in that order after the video
                    // entries.
                    val dest = kit.tracks
                    if (dest != null) {
                        val returned = source.map { track ->
                            val id = track.uniqueId
                            val trackId = TrackType.TEXT
                            val label = track.label
                            TrackDescriptor(id, trackId, label)
                        }
                        dest.addAll(returned)
                    }
                }

                run {
                    val source = tracksInfo.audioTracks
                    val dest = kit.tracks
                    if (dest != null) {
                        val returned = source.map { track ->
                            val id = track.uniqueId
                            val trackId = TrackType.AUDIO
                            val label = track.label
                            TrackDescriptor(id, trackId, label)
                        }
                        dest.addAll(returned)
                    }
                }

                run {
                    val source = tracksInfo.imageTracks
                    val dest = kit.tracks
                    if (dest != null) {
                        val returned = source.map { track ->
                            val id = track.uniqueId
                            val trackId = TrackType.IMAGE
                            val label = track.label
                            TrackDescriptor(id, trackId, label)
                        }
                        dest.addAll(returned)
                    }
                }

                // subtitleTracks is the full list. filtered holds only the TEXT descriptors, and a
                // track's position in filtered becomes its button index.
                val subtitleTracks = kit.tracks
                if (subtitleTracks == null) return
                val filtered = ArrayList<TrackDescriptor>()
                for (track in subtitleTracks) {
                    if (track.type == TrackType.TEXT) {
                        filtered.add(track)
                    }
                }

                // The caption selection is set back to index 0 before the selector is rebuilt.
                kit.controlsView.setSelectedCaption(0)

                run {
                    val filteredTracks = filtered
                    val controls = kit.controlsView
                    // Old views are removed first so that repeated events don't stack buttons.
                    // With no text tracks, the subtitle button is hidden.
                    controls.subtitleSelectorView.removeAllViews()
                    if (filteredTracks.isEmpty()) {
                        controls.subtitleButton.visibility = android.view.View.GONE
                    } else {
                        controls.subtitleButton.visibility = android.view.View.VISIBLE
                        filteredTracks.forEachIndexed { index, track ->
                            controls.subtitleSelectorView.addView(
                                controls.h()
                            )
                            val selectorView = controls.subtitleSelectorView
                            val button = controls.n()
                            // The tag is the button's position among text tracks only. For
                            // example, the second text track gets tag 1 even when video tracks
                            // come before it in kit.tracks.
                            button.tag = index
                            val displayName = track.label
                            // A null label sets no text here. The label "none" shows the
                            // subtitle_off string resource instead of the raw label.
                            if (displayName != null) {
                                if (displayName == "none") {
                                    button.setText(R.string.subtitle_off)
                                } else {
                                    button.text = displayName
                                }
                            }
                            controls.r(index, button, controls.v == index)
                            // Each button gets its own click listener bound to its track, the
                            // controls, its index and itself.
                            button.setOnClickListener(
                                SubtitleOptionClickListener(
                                    track,
                                    controls,
                                    index,
                                    button
                                )
                            )
                            selectorView.addView(button)
                        }
                    }
                }

                // The listener receives every descriptor, not just the text ones. It is not
                // reached when kit.tracks is null.
                kit.listener?.onTracksUpdated(subtitleTracks)
            }
            else -> {
                target as PlaybackReporter
                System.currentTimeMillis()
                // impressionSent guards this block, so the impression and the stats reset happen
                // only once while the flag stays true.
                if (!target.impressionSent) {
                    target.emit(AnalyticsEvent.IMPRESSION)
                    val tracker = target.tracker!!
                    val sink = tracker.eventSink
                    // Stats are reset only when the tracker has an event sink. Without one,
                    // IMPRESSION is still emitted and the flag is still set.
                    if (sink != null) {
                        val durationMs = sink.duration
                        val stats = tracker.playbackStats
                        stats.bitrates = IntArray(20)
                        stats.bitrateIndex = 0
                        stats.bufferedMs = 0L
                        stats.stallMs = 0L
                        stats.lastTimestamp = durationMs
                        // For example, a duration of 60000 ms gives totalTimeMs 3000 and
                        // timestamps 0, 3000, …, 57000. Integer division drops any remainder, so a
                        // 59 ms duration gives 2 ms slots.
                        if (durationMs > 0L) {
                            // Split the duration into 20 equal slots
                            stats.totalTimeMs = durationMs / 20
                            var i = 0
                            var t = 0L
                            while (true) {
                                // This writes into the existing timestamps array, which must hold
                                // at least 20 entries. The zero-duration path replaces the array
                                // instead.
                                stats.timestamps[i] = t
                                t += stats.totalTimeMs
                                i += 1
                                if (i >= 20) break
                            }
                        } else {
                            stats.totalTimeMs = 0L
                            stats.timestamps = LongArray(20)
                        }
                        stats.timeChunks.items.clear()
                        stats.currentChunk = Chunk(0L)
                    }
                    System.currentTimeMillis()
                    // A play request that ErrorEventHandler2 deferred before the impression is
                    // emitted here, after IMPRESSION, and then cleared.
                    if (target.playRequested) {
                        target.emit(AnalyticsEvent.PLAY_REQUEST)
                        target.playRequested = false
                    }
                    target.impressionSent = true
                }
            }
        }
    }
}
