package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import reactive.o_2
import jw.j_2

/**
 * LiveData that holds a subscription to source only while it has active observers.
 */
class ObservableLiveData(
    private val source: o_2<Any?>,
    private val onError: Function1<Throwable, Unit>?,
    private val subscribeAsync: Boolean
) : LiveData<Any?>() {
    private var disposable: j_2<Any?>? = null

    override fun onActive() {
        // Drops any earlier subscription so reactivating never leaves two subscribers delivering
        // values.
        disposable?.dispose()
        var workingSource = source
        if (subscribeAsync) {
            workingSource = workingSource.u(dw.a_2.a())
        }
        val setOrPostValue: Function1<Any?, Unit> = if (subscribeAsync) this::setValue else this::postValue
        val logError: Function1<Throwable, Unit> =
            onError ?: { e -> AppLogger.error("Unhandled error (toLiveData): ${e.message}", e) }
        val subscriber = j_2<Any?>({ setOrPostValue(it) }, { logError(it) }, hw.a_2.c)
        workingSource.b(subscriber)
        disposable = subscriber
    }

    /**
     * onActive subscribes again from scratch when an observer returns.
     */
    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}
