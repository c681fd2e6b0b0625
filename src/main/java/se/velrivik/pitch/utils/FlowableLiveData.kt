package se.velrivik.pitch.utils

import app.livedata.single.SingleLiveEvent

class FlowableLiveData(private val source: bw.u<Any>) : SingleLiveEvent<Any>() {
    companion object {
        private const val INITIAL_VALUE = 0
    }

    private var disposable: jw.f_2<*>? = null

    /**
     * Subscribes only while observed; disposing first keeps a repeated onActive from leaving two
     * subscriptions.
     */
    override fun onActive() {
        disposable?.dispose()
        disposable = source.l(::postValue, hw.a_2.e)
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}
