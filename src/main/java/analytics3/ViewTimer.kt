/*
 * Counts elapsed time on a java.util.Timer, keeping separate totals for normal play and for
 * buffering. ViewTimerTask advances the totals and checks them against the thresholds. isBuffering
 * is set from outside and decides which total grows. start begins ticking, cancel stops it, and
 * the listener hears each tick, each view reached and each reset.
 */
package analytics3

import app.playback.errors.PlayerLogger
import java.util.Timer

class ViewTimer {

    var timer: Timer? = null
    /**
     * The counters are plain Ints written on the Timer's thread by ViewTimerTask.
     */
    var elapsedNormal = 0
    var elapsedBuffering = 0
    var isBuffering = false


    private val logger = PlayerLogger("ViewTimer")

    val bufferThresholdMs = 6000
    val tickIntervalMs = 1000L
    val bufferResetMs = 30000L
    val enabled = true

    interface ViewTimerListener {
        fun onTick()
        fun onReset()
        fun onViewReached()
    }

    /** Ticks every tickIntervalMs on a new Timer, dropping the one before. */
    fun start() {
        cancel()
        timer = Timer().apply { schedule(ViewTimerTask(this@ViewTimer), tickIntervalMs, tickIntervalMs) }
    }

    fun cancel() {
        timer?.cancel()
        // The counters are not zeroed, so a later start continues from the earlier totals.
        timer = null
    }

    var listener: ViewTimerListener? = null
}
