package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData

class ObservableLiveData2<T : Any>(
    private val source: ObservableList<T>
) : LiveData<ObservableList<T>>() {

    private val sourceObserver = ListChangeForwarder(this)

    /**
     * The value is always the source list itself, set before sourceObserver is handed to it.
     */
    override fun onActive() {
        value = source
        source.j1(sourceObserver)
    }

    override fun onInactive() {
        super.onInactive()
        source.b(sourceObserver)
    }
}

fun <T : Any> ObservableList<T>.toListLiveData(): ObservableLiveData2<T> = ObservableLiveData2(this)
