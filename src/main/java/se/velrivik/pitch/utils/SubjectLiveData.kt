package se.velrivik.pitch.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Two-way LiveData over a BehaviorSubject: a value set here (by a two-way binding, say) goes into
 * the subject, and while observed the LiveData follows the subject's values.
 */
class SubjectLiveData<T : Any>(private val subject: BehaviorSubject<T>) : MutableLiveData<T>() {
    private var disposable: Disposable? = null

    init {
        subject.value?.let { super.setValue(it) }
    }

    override fun setValue(value: T) {
        super.setValue(value)
        if (subject.value != value) subject.onNext(value)
    }

    override fun onActive() {
        disposable?.dispose()
        disposable = subject.subscribe { received ->
            if (received != getValue()) {
                if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(received) else postValue(received)
            }
        }
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }
}
