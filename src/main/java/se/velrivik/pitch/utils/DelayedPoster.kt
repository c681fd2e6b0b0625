/*
 * Debounces values into a TimeoutLiveData: each call cancels the pending post and schedules
 * setValue after the delay.
 */
package se.velrivik.pitch.utils

import java.util.concurrent.TimeUnit

class DelayedPoster(
    private val target: TimeoutLiveData,
    private val timeUnit: TimeUnit,
    private val delay: Long,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only the latest value within the delay window gets set.
        target.timeoutRunnable?.run {
            target.handler.removeCallbacks(this)
        }
        target.timeoutRunnable = Runnable {
            target.setValue(value)
        }.apply {
            target.handler.postDelayed(this, timeUnit.toMillis(delay))
        }
    }
}
