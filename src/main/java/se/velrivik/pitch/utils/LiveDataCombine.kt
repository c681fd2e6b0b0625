package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The source's values without the nulls. */
fun <T> LiveData<T>.skipNulls(): LiveData<T & Any> {
    val result = MediatorLiveData<T & Any>()
    result.addSource(this) { value -> if (value != null) result.value = value }
    return result
}

/** Recomputed from all five sources' current values whenever any of them changes. */
fun <A, B, C, D, E, R> combineLiveData(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    combine: (A?, B?, C?, D?, E?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update = { _: Any? -> result.value = combine(a.value, b.value, c.value, d.value, e.value) }
    listOf(a, b, c, d, e).forEach { source -> result.addSource(source, update) }
    return result
}
