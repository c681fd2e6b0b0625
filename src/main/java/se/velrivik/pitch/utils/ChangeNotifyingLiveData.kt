/*
 * MediatorLiveData that passes each setValue's prior and new value to callback, after the value is
 * set.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MediatorLiveData

class ChangeNotifyingLiveData<T>(val callback: (T?, T) -> Unit) : MediatorLiveData<T>() {
    override fun setValue(newValue: T) {
        val oldValue = value
        super.setValue(newValue)
        callback(oldValue, newValue)
    }
}
