/*
 * MutableLiveData that starts as null and puts null back five seconds after any non-null value is
 * set or posted, so observers see each value only briefly.
 */
package se.velrivik.pitch.utils

import android.os.Handler
import androidx.lifecycle.MutableLiveData

open class AutoResetLiveData<T> : MutableLiveData<T>(null) {
    private val resetDelayMs: Long = 5000L
    private val handler: Handler = Handler()

    override fun postValue(value: T?) {
        super.postValue(value)
        // Each non-null value schedules its own reset and earlier resets are not cancelled, so a
        // value posted 4 s after another is cleared about 1 s later.
        if (value != null) {
            handler.postDelayed({
                super.postValue(null)
            }, resetDelayMs)
        }
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        if (value != null) {
            handler.postDelayed({ super.setValue(null) }, resetDelayMs)
        }
    }
}
