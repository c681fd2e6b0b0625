package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Holds combiner's result for the latest values of both sources, recomputed whenever either
 * changes; a source never set gives null in its slot.
 */
class CombinedLiveData<A, B, R>(
    first: LiveData<A>,
    second: LiveData<B>,
    combiner: (A?, B?) -> R
) : MediatorLiveData<R>() {
    init {
        addSource(first) { value = combiner(it, second.value) }
        addSource(second) { value = combiner(first.value, it) }
    }
}
