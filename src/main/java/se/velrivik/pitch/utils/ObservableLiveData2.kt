/*
 * Exposes an ObservableList as LiveData whose value is the list itself. The change callback is
 * registered only while observers are active and is removed when they leave.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

class ObservableLiveData2<T : Any>(
    private val source: ObservableList<T>
) : MutableLiveData<ObservableList<T>>() {

    private val sourceObserver = ListChangeForwarder(this)

    /**
     * Setting value on each activation delivers the list to new observers, even though it is the
     * same instance.
     */
    override fun onActive() {
        value = source
        source.addOnListChangedCallback(sourceObserver)
    }

    override fun onInactive() {
        super.onInactive()
        source.removeOnListChangedCallback(sourceObserver)
    }
}

/**
 * Each call wraps the list in a new LiveData.
 */
fun <T : Any> ObservableList<T>.toListLiveData(): ObservableLiveData2<T> = ObservableLiveData2(this)
