package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Emits each value the live data takes while subscribed, wrapped so that null passes as well. The
 * live data is observed, and let go, on the main thread.
 */
fun <T> LiveData<T>.toObservable(): Observable<Nullable2<T>> =
    Observable.create<Nullable2<T>> { emitter ->
        val observer = Observer<T> { emitter.onNext(Nullable2(it)) }
        observeForever(observer)
        emitter.setCancellable { removeObserver(observer) }
    }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread())
