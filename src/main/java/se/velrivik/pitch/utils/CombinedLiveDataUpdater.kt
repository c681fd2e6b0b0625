/*
 * Callback that recomputes a MediatorLiveData from the current values of two sources each time it
 * is invoked, ignoring the argument it receives.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveDataUpdater<T1, T2>(
    private val target: MediatorLiveData<T1?>,
    private val combiner: (T1?, T2?) -> T1?,
    private val source1: LiveData<T1>,
    private val source2: LiveData<T2>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Assigns value directly, so it must run on the main thread.
        target.value = combiner(source1.value, source2.value)
    }
}
