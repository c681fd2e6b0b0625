/*
 * Observer for a single value: on the first change it removes every observer under lifecycleOwner,
 * itself included, then calls onNext.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class SingleObserver(
    val liveData: LiveData<Any?>,
    val onNext: (Any?) -> Unit,
    val lifecycleOwner: LifecycleOwnerWrapper
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        liveData.removeObservers(lifecycleOwner)
        onNext(value)
    }
}
