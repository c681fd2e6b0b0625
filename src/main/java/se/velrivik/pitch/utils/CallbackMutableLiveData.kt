/*
 * MutableLiveData that reports every setValue to a callback with the previous and new value, after
 * observers are dispatched.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

class CallbackMutableLiveData<T> : MutableLiveData<T> {
    private val callback: (T?, T) -> Unit

    constructor(callback: (T?, T) -> Unit) : super() {
        this.callback = callback
    }

    constructor(callback: (T?, T) -> Unit, value: T) : super(value) {
        this.callback = callback
    }

    override fun setValue(newValue: T) {
        // oldValue is null before the first set, and the callback fires even when the value is
        // unchanged.
        val oldValue = value
        super.setValue(newValue)
        callback(oldValue, newValue)
    }
}
