package se.velrivik.pitch.utils

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData emits on to a plain function, e.g. a MediatorLiveData source's handler.
 */
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
