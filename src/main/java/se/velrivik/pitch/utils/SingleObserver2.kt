/*
 * Observer that removes every observer the owner holds on the LiveData before passing the first
 * value to onNext, so onNext runs once and any other observers under that owner are removed too.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class SingleObserver2<T>(
    private val liveData: LiveData<T>,
    private val onNext: (T?) -> Unit,
    private val lifecycleOwner: LifecycleOwnerWrapper
) : Observer<T?> {
    override fun onChanged(t: T?) {
        liveData.removeObservers(lifecycleOwner)
        onNext(t)
    }
}
