package se.velrivik.pitch.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Subscribes on the IO scheduler and delivers on the main thread. */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Posts true to [loading] while the request runs and false once it ends, either way. */
fun <T> io.reactivex.Single<T>.withProgress(loading: androidx.lifecycle.MutableLiveData<Boolean?>): io.reactivex.Single<T> =
    doOnSubscribe { loading.postValue(true) }.doFinally { loading.postValue(false) }
