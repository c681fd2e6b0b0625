/*
 * Tracks one video playback for analytics. Construction takes the context, event sink, audio
 * manager and device id. Afterwards it keeps ids, stream and error details, position, buffering
 * start time and PlaybackStats. applyEvent updates the stored position from player events, using
 * an integer code to pick the event type. reset clears the last error and cached timestamps.
 * formatError is a standalone helper that builds one error string from an exception and its cause
 * chain.
 */
package analytics3

import android.content.Context
import android.media.AudioManager
import app.playback.errors.EventSink
import app.playback.errors.ErrorCarrier
import app.playback.errors.PlayerEvent
import app.playback.errors.PlayerLogger
import app.playback.errors.PlayerTrackSelector
import media.player.AcceptAllFilterA
import com.google.android.exoplayer2.ExoPlayer

/**
 * The data argument is stored as the event sink, so AcceptAllFilterA has to be an EventSink.
 */
internal class VideoPlayerTracker(context: Context, data: AcceptAllFilterA) {
    private val context: Context
    private val eventSink: EventSink
    private val audioManager: AudioManager
    private val deviceId: String

    private var exoPlayer: ExoPlayer? = null

    internal var sessionId: String? = null
    internal var contentId: String? = null
    internal var streamUrl: String? = null
    internal var drmType: String? = null
    internal var lastError: String? = null
    private val errorDescription = "Player error occurred"
    internal var errorCode: Int? = null

    private var isPlaying: Boolean = false

    private var position: Long = 0
    private var duration: Long = 0

    private var startTime: Long = 0
    /**
     * A value of 0 means no buffering start has been recorded; updateBufferTimestamp depends on
     * this.
     */
    internal var bufferStartMs = 0L


    private var pendingPosition: Long = -1
    private var pendingDuration: Long = -1
    private var pendingTime: Long = -1

    private val playbackStats = PlaybackStats()
    private var timestampCache: TimestampCache? = null

    /**
     * Each phase carries a fixed int value that differs from its declaration order, so use value
     * rather than ordinal.
     */
    enum class PlayPhase(val value: Int) {
        PrePlay(3),
        PrePlaying(1),
        MidStream(2)

    }

    /**
     * Unknown takes the default formatName, unlike the other four entries, which carry their own
     * text.
     */
    enum class StreamFormat(var formatName: String = "") {
        MpegDash("mpegdash"),
        AppleHttp("applehttp"),
        Url("url"),
        UrlDrm("url+drm"),
        Unknown;

        companion object
    }

    companion object {
        /**
         * Returns provider + message + "-" + causes + "-" + id. A null provider or id is joined in
         * as the text "null". Example: provider "P", dataProvider "D" and RuntimeException("x")
         * with no cause give "Pjava.lang.RuntimeException-x\n-D".
         */
        fun formatError(error: Exception?, dataProvider: String?, provider: String?): String {
            val message: String
            val id: String?

            if (error?.cause != null) {
                message = error?.cause.toString()
                id = error?.cause.toString()
            } else {
                message = if (error != null) error?.javaClass!!.name else ""
                id = dataProvider
            }
            // LinkedHashSet keeps messages in chain order and drops repeats, so a cause that
            // repeats its wrapper's message is listed once.
            val errorMessages = LinkedHashSet<String>()
            var current: Throwable? = error
            while (current != null) {
                if (current!!.message != null) {
                    errorMessages.add(current!!.message!!)
                }
                current = current!!.cause
            }
            val causes = StringBuilder()
            // If no throwable in the chain had a message, the error's own toString is used.
            // Otherwise each distinct message is followed by a newline. A null error leaves causes
            // empty.
            if (error != null && errorMessages.isEmpty()) {
                causes.append(error.toString())
            } else {
                for (msg in errorMessages) {
                    causes.append(msg).append("\n")
                }
            }
            return provider + message + "-" + causes + "-" + id
        }
    }

    /**
     * Only moves a buffer start that was already recorded to the current time; while bufferStartMs
     * is 0 it stays 0, so this never starts buffer timing.
     */
    internal fun updateBufferTimestamp() {
        if (bufferStartMs == 0L){
            return
        }
        bufferStartMs = System.currentTimeMillis()
    }

    init {
        this.context = context
        this.eventSink = data
        // The audio service is cast straight to AudioManager, so a different service type throws
        // ClassCastException during construction.
        var audio = context.getSystemService(Context.AUDIO_SERVICE)
        this.audioManager = audio as AudioManager
        this.deviceId = PlayerTrackSelector.deviceIdFor(context)
    }

    private val logger = PlayerLogger(VideoPlayerTracker::class.java.simpleName)

    // Returns false only when a position change repeats the last known position.
    internal fun applyEvent(event: ErrorCarrier, time: Int): Boolean {
        // time acts as an event-kind code: 0 expects PositionChange or Tick, 1 expects Started and
        // 2 expects Stopped. Any other code returns true and changes nothing. An event of the
        // wrong type for its code throws ClassCastException.
        return if (time == 0) {
            if (event is PlayerEvent.PositionChange) {
                val data = event as PlayerEvent.PositionChange
                if (position == data.k.a) {
                    false
                } else {
                    position = data.k.a
                    true
                }
            } else {
                // Any other event under code 0 is cast to Tick, and its value replaces position
                // without the repeat check, so this branch always returns true.
                val data = event as PlayerEvent.Tick
                position = data.k.g
                true
            }
        } else if (time == 1) {
            // Codes 1 and 2 only read a field and return true; the stored position is untouched.
            val v = event as PlayerEvent.Started
            v.k.l
            true
        } else if (time == 2) {
            val ts = event as PlayerEvent.Stopped
            ts.k.l
            true
        } else {
            true
        }
    }

    /**
     * Leaves position, ids and playbackStats as they are. When no cache is set, the clear is
     * skipped.
     */
    internal fun reset() {
        lastError = null
        timestampCache?.timestamps?.clear()
    }
}
