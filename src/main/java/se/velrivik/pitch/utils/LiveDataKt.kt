/*
 * LiveData helpers. They post Unit events, observe with lambdas against an activity, a lifecycle
 * owner or a fragment's view lifecycle, observe a single value only, and combine sources into a
 * MediatorLiveData. The fragment helpers use the view lifecycle when the fragment has a view and
 * the fragment itself otherwise.
 */
@file:JvmName("LiveDataKt")

package se.velrivik.pitch.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.livedata.single.SingleLiveEvent

fun SingleLiveEvent<Unit>.notify() {
    postValue(Unit)
}

fun <T> LiveData<T>.observeWithLifecycle(lifecycleOwner: LifecycleOwner, next: (T) -> Unit) =
    this.observe(lifecycleOwner, Observer { next(it) })

fun <T> LiveData<T>.observe(owner: androidx.appcompat.app.AppCompatActivity, onNext: (T) -> Unit) =
    this.observe(owner, Observer { onNext(it) })

/**
 * viewLifecycleOwner throws when the fragment has no view; runCatching then falls back to the
 * fragment's own lifecycle.
 */
fun <T> LiveData<T>.observeViewLifecycle(owner: Fragment, onNext: (T) -> Unit) =
    owner.runCatching {
        viewLifecycleOwner
    }.getOrElse {
        owner
    }.let {
        this.observe(it, Observer { onNext(it) })
    }

/**
 * The name most screens call observeViewLifecycle by, as an extension or with the LiveData first.
 */
fun <T> LiveData<T>.observeFragmentView(owner: Fragment, onNext: (T) -> Unit) = observeViewLifecycle(owner, onNext)

/**
 * Without this name, this function and the extension above compile to the same static JVM
 * signature and clash.
 */
@JvmName("observeFragmentViewOf")
fun <T> observeFragmentView(liveData: LiveData<T>, owner: Fragment, onNext: (T) -> Unit) =
    liveData.observeViewLifecycle(owner, onNext)

/** Sends an event that carries no value; safe from any thread. */
fun MutableLiveData<Unit>.notifyUnit() = postValue(Unit)

fun <T> MutableLiveData<T>.observeOnce(owner: Fragment, onNext: (T) -> Unit) {
    // Same fallback as observeViewLifecycle: the view lifecycle when a view exists, else the
    // fragment.
    val lifecycleOwner: LifecycleOwner = runCatching { owner.viewLifecycleOwner }.getOrElse { owner }
    // Own owner, so that only this observer is removed after the first value
    val onceOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle
            get() = lifecycleOwner.lifecycle
    }
    observe(onceOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            // Removal happens before onNext, so a value posted from inside onNext does not reach
            // this observer again.
            removeObservers(onceOwner)
            onNext(value)
        }
    })
}

/**
 * Computes result once from the five current values. It registers no sources, so later changes to
 * a to e do not update result.
 */
fun <A, B, C, D, E, M> combineFiveSources(result: MediatorLiveData<M>, fn: ((A?, B?, C?, D?, E?) -> M), a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, e: LiveData<E>) {
    result.value = fn(a.value, b.value, c.value, d.value, e.value)
}

/**
 * Recomputes from both current values whenever either source changes; a source that has never been
 * set passes null to fn.
 */
fun <A, B, M> combineTwoSources(a: MutableLiveData<A>, b: MutableLiveData<B>, fn: ((A?, B?) -> M)): MediatorLiveData<M> {
    val result = MediatorLiveData<M>()
    result.addSource(a) {
        result.value = fn(a.value, b.value)
    }
    result.addSource(b) {
        result.value = fn(a.value, b.value)
    }
    return result
}
