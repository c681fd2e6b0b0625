/*
 * Observer that keeps passing values to onNext until it returns true, then removes every observer
 * the owner holds on that LiveData, including this one.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class UntilObserver<T>(
    private val liveData: LiveData<T>,
    private val onNext: (T?) -> Boolean,
    private val lifecycleOwner: LifecycleOwnerWrapper
) : Observer<T?> {
    override fun onChanged(t: T?) {
        if (onNext(t)) {
            liveData.removeObservers(lifecycleOwner)
        }
    }
}
