package se.velrivik.pitch.utils

import app.billing.CallbackConsumer
import app.livedata.single.SingleLiveData

class SubscriptionLiveData<T>(val source: bw.o<T>) : SingleLiveData<T>() {
    private var subscription: jw.j? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onActive() {
        // Disposes any leftover subscription first, so repeated activation never holds two at
        // once.
        subscription?.let { gw.c.dispose(it) }
        subscription = source.x(CallbackConsumer(2, PostValueReference(this)))
    }

    override fun onInactive() {
        subscription?.let { gw.c.dispose(it) }
        // Cleared so the next activation subscribes afresh.
        subscription = null
    }

    class PostValueReference<T>( val receiver: SubscriptionLiveData<T>) : (T) -> Unit {
        override fun invoke(p1: T) {
            receiver.postValue(p1)
        }
    }

}
