package se.velrivik.pitch.utils

import java.util.concurrent.TimeUnit

inline class DelayedPoster(private val target: TimeoutLiveData<Any?>) {
    fun postDelayed(delay: Long, timeUnit: TimeUnit) =
        { value: Any? ->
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
