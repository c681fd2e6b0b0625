/*
 * Bridges an RxJava Observable into a SingleLiveData and holds a subscription only while the
 * LiveData has active observers; each emission is posted through PostValueReference.
 */
package se.velrivik.pitch.utils

import app.billing.CallbackConsumer
import app.livedata.single.SingleLiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SubscriptionLiveData<T>(val source: Observable<T>) : SingleLiveData<T>() {
    private var subscription: Disposable? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Disposes any leftover subscription first, so repeated activations never keep two
     * subscriptions to the source.
     */
    override fun onActive() {
        subscription?.dispose()
        @Suppress("UNCHECKED_CAST")
        subscription = source.subscribe(CallbackConsumer(2, PostValueReference(this) as (Any?) -> Any?))
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }

    /**
     * postValue lets the source emit on any thread.
     */
    class PostValueReference<T>( val receiver: SubscriptionLiveData<T>) : (T) -> Unit {
        override fun invoke(p1: T) {
            receiver.postValue(p1)
        }
    }

}
