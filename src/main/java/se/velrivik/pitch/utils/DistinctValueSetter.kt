/*
 * Setter that skips the write when value equals the current value, so observers see no redundant
 * dispatch.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MediatorLiveData

class DistinctValueSetter(
    private val mutableLiveData: MediatorLiveData<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value != mutableLiveData.value) {
            mutableLiveData.value = value
        }
    }
}
