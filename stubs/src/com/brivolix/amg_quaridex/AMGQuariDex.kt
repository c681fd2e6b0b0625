/*
 * Stand-in for the player SDK's player view, which no registry serves. It hands playback to
 * Google's ExoPlayer 2 (served) on a plain SurfaceView, with the stand-in standard controls below
 * it. Only the members the app calls, and the kit's analytics plugin (analytics3's PlaybackController) that the
 * kit's player reports its playback to.
 */
package com.brivolix.amg_quaridex

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.LinearLayout
import analytics3.StatsSession
import analytics3.VideoPlayerTracker
import app.config.AppEnvironments
import app.player.events.PlaybackController
import app.playback.errors.PlayerFragmentHost
import app.quaridex.listeners.BitrateListHandler
import app.quaridex.listeners.LiveStateHandler
import app.quaridex.listeners.OrientationLayoutListener
import app.quaridex.listeners.PlayerClickListener
import bitrate.BitrateOption
import com.brivolix.amg_quaridex.controls.AMGQuariDexStandardControl
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import java.net.URL
import java.util.UUID
import media.player.AcceptAllFilterA
import playback.MediaSource
import playback.PlaybackState
import playback.PlayerError
import playback.TrackDescriptor
import playback.TrackType
import player.StreamType

/** A layout inflates it with its attributes (fragment_stream_amg_video_details: its id, which the binding maps). */
class AMGQuariDex @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Told when the offered bitrates change. */
    interface Listener {
        fun g0()
    }

    val surface = SurfaceView(context)
    val controlsView = AMGQuariDexStandardControl(context)
    var listener: Listener? = null
    var listBitrate: List<BitrateOption>? = null
    var resolvedUrl: URL? = null
    var onUrlResolved: ((URL) -> Unit)? = null
    /** Told when playback fails, with the kit's error record (state Error, ExoPlayer's error code and message). */
    var onError: ((PlayerError) -> Unit)? = null
    /** The ExoPlayer playing the current media, made on the first load. */
    var j: ExoPlayer? = null
    /**
     * The kit's analytics plugin for the loaded media, made on each load: its view timer runs while the media is to
     * play (counting buffering apart) and sends a VIEW to AppEnvironments.statsUrl for each six seconds played.
     */
    var analytics: PlaybackController? = null
    /** Whether the player is in full screen. */
    var w = false
    private val handler = Handler(Looper.getMainLooper())
    private val hideControls = Runnable { controlsView.s(false) }

    /** Runs the analytics plugin's view timer while [player] is to play, its buffering counted apart; stops it otherwise. */
    private fun timeView(player: Player) {
        val plugin = analytics ?: return
        val buffering = player.playbackState == Player.STATE_BUFFERING
        plugin.playerState = if (buffering) PlayerFragmentHost.BUFFERING else null
        plugin.viewTimer.isBuffering = buffering
        if (!player.playWhenReady || !(buffering || player.playbackState == Player.STATE_READY)) plugin.viewTimer.cancel()
        else if (plugin.viewTimer.timer == null) plugin.viewTimer.start()
    }

    /** Whether media is playing now. */
    val f: Boolean
        get() = j?.isPlaying == true

    init {
        orientation = VERTICAL
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(controlsView)
        controlsView.player = this
        setOnClickListener(PlayerClickListener(this))
        addOnLayoutChangeListener(OrientationLayoutListener(this))
    }

    /** Loads [source] as a stream of [type] and plays it from [startPosition] ms (from the start when negative). */
    fun k(source: MediaSource, type: StreamType, startPosition: Long) {
        controlsView.mediaType = type
        controlsView.k()
        val url = source.sourceConfig.source?.tracks?.firstOrNull()?.url ?: return
        val exo = j ?: ExoPlayer.Builder(context).build().also {
            j = it
            it.setVideoSurfaceView(surface)
            it.addListener(object : Player.Listener {
                override fun onTracksChanged(tracks: Tracks) {
                    offerBitrates(tracks.groups
                        .filter { group -> group.type == C.TRACK_TYPE_VIDEO }
                        .flatMap { group -> (0 until group.length).map { i -> BitrateOption(group.getTrackFormat(i).bitrate) } })
                    offerSubtitles(tracks.groups
                        .filter { group -> group.type == C.TRACK_TYPE_TEXT }
                        .flatMap { group -> (0 until group.length).map { i -> group.getTrackFormat(i) } }
                        .map { format -> TrackDescriptor(format.id, TrackType.TEXT, format.language) })
                    LiveStateHandler(this@AMGQuariDex)(it.isCurrentMediaItemLive)
                }

                override fun onPlayerError(error: PlaybackException) {
                    onError?.invoke(PlayerError(PlaybackState.Error, error.errorCode, error.message.orEmpty()))
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = timeView(it)

                override fun onPlaybackStateChanged(playbackState: Int) = timeView(it)
            })
        }
        analytics?.viewTimer?.cancel()
        analytics = PlaybackController(StatsSession().apply {
            this.url = AppEnvironments.statsUrl
            partnerId = source.partnerId
            sessionId = UUID.randomUUID().toString()
        }).also { it.tracker = VideoPlayerTracker(context, object : AcceptAllFilterA { override val duration get() = exo.duration }) }
        exo.setMediaItem(MediaItem.fromUri(url))
        if (startPosition >= 0) exo.seekTo(startPosition)
        exo.prepare()
        exo.play()
        startTimer()
    }

    /** The stream's video bitrates: the app's handler keeps them, and the controls list them as options. */
    fun offerBitrates(options: List<BitrateOption>) {
        BitrateListHandler(this)(options)
        controlsView.showBitrates(options)
    }

    /** The stream's text tracks: the controls list them after a "none" option, when there are any. */
    fun offerSubtitles(tracks: List<TrackDescriptor>) {
        controlsView.showSubtitles(if (tracks.isEmpty()) tracks else listOf(TrackDescriptor("none", TrackType.TEXT, "none")) + tracks)
    }

    fun playPause() {
        val exo = j ?: return
        if (exo.isPlaying) exo.pause() else exo.play()
    }

    fun pause() {
        j?.pause()
    }

    /** Seeks to [positionMs]. */
    fun seek(positionMs: Int) {
        j?.seekTo(positionMs.toLong())
    }

    /** Keeps the controls shown: stops the timer that hides them. */
    fun g() = cancelTimer()

    /** Hides the controls after five seconds, counting from now. */
    fun startTimer() {
        cancelTimer()
        handler.postDelayed(hideControls, 5000L)
    }

    fun cancelTimer() {
        handler.removeCallbacks(hideControls)
    }

    fun setFullScreen(fullScreen: Boolean) {
        w = fullScreen
    }

    /** Caps the video bitrate at [option]'s. */
    fun setMaximumBitrate(option: BitrateOption) {
        val exo = j ?: return
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon().setMaxVideoBitrate(option.bitrate).build()
    }

    /** Shows the text track [track] (its label as the language), or none for "none". */
    fun setTrack(track: TrackDescriptor) {
        val exo = j ?: return
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
            .setPreferredTextLanguage(track.label?.takeIf { it != "none" })
            .build()
    }
}
