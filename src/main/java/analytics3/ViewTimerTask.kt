/*
 * Runs on every timer tick. While enabled, it adds one tick interval to either the buffering or
 * the normal counter, depending on isBuffering. When a listener is set and that counter reaches
 * its limit, it zeroes both counters and fires onReset or onViewReached. onTick fires on every
 * run, even when disabled.
 */
package analytics3

import java.util.TimerTask

internal class ViewTimerTask(
    private val viewTimer: ViewTimer
) : TimerTask() {

    override fun run() {
        if (viewTimer.enabled) {
            if (viewTimer.isBuffering) {
                viewTimer.elapsedBuffering += viewTimer.tickIntervalMs.toInt()
                // With 1000 ms ticks, the 30th buffering tick brings elapsedBuffering to 30000 and
                // fires onReset. With no listener the counter keeps growing, and the reset fires
                // on the first tick after a listener is attached.
                if (viewTimer.listener != null && viewTimer.elapsedBuffering >= viewTimer.bufferResetMs) {
                    // Both counters are cleared, so time counted in the other state does not carry
                    // over.
                    viewTimer.elapsedBuffering = 0
                    viewTimer.elapsedNormal = 0
                    viewTimer.listener!!.onReset()
                }
            } else {
                viewTimer.elapsedNormal += viewTimer.tickIntervalMs.toInt()
                // With 1000 ms ticks, the 6th normal tick reaches the 6000 threshold. The view is
                // then reported again after every further six normal ticks.
                if (viewTimer.listener != null && viewTimer.elapsedNormal >= viewTimer.bufferThresholdMs) {
                    viewTimer.elapsedBuffering = 0
                    viewTimer.elapsedNormal = 0
                    viewTimer.listener!!.onViewReached()
                }
            }
        }
        viewTimer.listener?.onTick()
    }
}
