/*
 * RxJava helpers that push a Single's outcome into a MutableLiveData and merge two Singles into
 * one.
 */
package se.velrivik.pitch.utils

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Success goes to PostResultFunction and failure to ErrorResultPoster, both on the same liveData.
 * The empty subscribe handlers keep errors away from RxJava's global handler, and the Disposable
 * is returned.
 */
@Suppress("UNCHECKED_CAST")
@SuppressLint("CheckResult")
fun <T> Single<T>.bindToLiveData(liveData: MutableLiveData<T>) =
    doOnSuccess(PostResultFunction(liveData as MutableLiveData<Result<Any?>>)::invoke).doOnError(ErrorResultPoster(liveData as MutableLiveData<Result<Any>>)::invoke)
        .subscribe({ }, { })

/**
 * Each Single emits at most once, so combineLatest emits one zipped value after both succeed, and
 * singleOrError turns that value back into a Single.
 */
fun <T1 : Any, T2 : Any, R : Any> combineLatestObservable(source1: Single<T1>, o2: Single<T2>, zipper: ((T1, T2) -> R)) =
    (
        Observable.combineLatest(source1.toObservable(), o2.toObservable(), BiFunction { t1: T1, t2: T2 -> zipper(t1, t2) })
            ?: throw NullPointerException("observableSource is null")
    ).singleOrError()
