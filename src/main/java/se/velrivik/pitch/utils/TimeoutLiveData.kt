/*
 * MediatorLiveData that feeds each source value to a DelayedPoster built with this object, the
 * timeout and its unit. When the last active observer goes, all pending handler messages are
 * cancelled and timeoutRunnable is cleared.
 */
package se.velrivik.pitch.utils

import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import app.ui.handlers.FunctionObserver
import java.util.concurrent.TimeUnit

class TimeoutLiveData(
    timeout: Long,
    source: MediatorLiveData<Any?>,
    timeoutUnit: TimeUnit
) : MediatorLiveData<Any?>() {

    /**
     * The no-argument Handler binds to the creating thread's Looper, so construction needs a
     * looper thread.
     */
    val handler = Handler()
    var timeoutRunnable: Runnable? = null

    init {
        val delayedPoster = DelayedPoster(this, timeoutUnit, timeout)
        this.addSource(source, FunctionObserver(delayedPoster))
    }

    override fun onInactive() {
        super.onInactive()
        handler.removeCallbacksAndMessages(null)
        timeoutRunnable = null
    }
}
