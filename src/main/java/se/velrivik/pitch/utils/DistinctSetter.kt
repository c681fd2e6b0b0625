/*
 * Setter that writes to the LiveData only when selector yields a different key for the new value
 * than for the current one.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MediatorLiveData

class DistinctSetter(
    private val mutableLiveData: MediatorLiveData<Any?>,
    private val selector: (Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (selector(mutableLiveData.value) != selector(value)) {
            mutableLiveData.value = value
        }
    }
}
