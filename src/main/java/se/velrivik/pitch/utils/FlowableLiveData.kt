/*
 * Single-event LiveData that subscribes to a Single when it gains active observers and posts the
 * success value. It drops the subscription when it becomes inactive, so each reactivation
 * subscribes again.
 */
package se.velrivik.pitch.utils

import app.livedata.single.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class FlowableLiveData<T>(private val source: Single<T>) : SingleLiveEvent<T>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private var disposable: Disposable? = null

    override fun onActive() {
        // Disposes any earlier subscription so that two never run at once.
        disposable?.dispose()
        // postValue lets the Single emit from any thread; errors go to RxJava's missing-error
        // handler.
        disposable = source.subscribe(::postValue, Functions.ON_ERROR_MISSING)
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}
