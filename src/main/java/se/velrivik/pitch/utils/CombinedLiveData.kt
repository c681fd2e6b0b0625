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
    /** The latest value of each source and the combiner over them (StateUpdater sets the first and recombines). */
    var firstValue: A? = null
    var secondValue: B? = null
    val combiner: (A?, B?) -> R = combiner

    init {
        addSource(first) { firstValue = it; secondValue = second.value; value = combiner(it, second.value) }
        addSource(second) { firstValue = first.value; secondValue = it; value = combiner(first.value, it) }
    }
}
