/*
 * Turns an RxJava Observable into a LiveData that holds a subscription only while it has active
 * observers. onActive subscribes afresh, replacing any earlier subscription, and onInactive
 * disposes it, so the source is subscribed again each time observers return. Errors go to the
 * supplied handler, or are logged when there is none.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

class ObservableLiveData<T>(
    private val source: Observable<T>,
    private val onError: Function1<Throwable, Unit>?,
    private val subscribeAsync: Boolean
) : LiveData<T>() {
    private var disposable: LambdaObserver<T>? = null

    override fun onActive() {
        disposable?.dispose()
        var workingSource = source
        if (subscribeAsync) {
            workingSource = workingSource.observeOn(AndroidSchedulers.mainThread())
        }
        // With subscribeAsync the items have already been moved to the main thread, so setValue is
        // used; otherwise postValue lets the source emit on any thread.
        val setOrPostValue: Function1<T, Unit> = if (subscribeAsync) this::setValue else this::postValue
        val logError: Function1<Throwable, Unit> =
            onError ?: { e -> LogChannels.main.logError("Unhandled error (toLiveData): ${e.message}", e) }
        // The empty completion action and subscribe consumer mean that completion leaves the last
        // value in place.
        val subscriber = LambdaObserver<T>({ setOrPostValue(it) }, { logError(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        workingSource.subscribe(subscriber)
        disposable = subscriber
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }

    companion object {
        /** The flags a new instance starts with (none); the lambda groups read it (app/tortavo/LeadersConsumer). */
        const val DEFAULT_FLAGS = 0
    }
}

/**
 * lifecycleOwner is passed on as subscribeAsync, so false means values are posted from the
 * source's thread.
 */
fun <T> Observable<T>.createWithOptionalOwner(
    lifecycleOwner: Boolean = true,
    onFailedUpdate: ((Throwable) -> Unit)? = null
): ObservableLiveData<T> = ObservableLiveData(this, onFailedUpdate, lifecycleOwner)

fun <T> Observable<T>.toLiveData(onError: ((Throwable) -> Unit)? = null): ObservableLiveData<T> =
    ObservableLiveData(this, onError, true)

/** Unwraps each Nullable2, so an empty one shows as a null value. */
fun <T> Observable<Nullable2<T>>.toNullableLiveData(): LiveData<T?> = toLiveData().map { it.value }

/** The same for an RxJava 3 stream (the screens that combine RxBinding 4 text changes). */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.toLiveData(): ObservableLiveData<T> =
    Observable.fromPublisher(toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)).toLiveData()
