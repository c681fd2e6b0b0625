/*
 * Kotlin subscribeBy extensions for RxJava 2 Completable, Single, Observable and Flowable with
 * named, defaulted lambdas. consumerOf, actionOf and errorConsumerOf turn the NOOP_* markers into
 * RxJava's shared Functions callbacks, wrap other lambdas in FunctionConsumer or RunnableAction,
 * and map null to null. Each overload passes the results to the library's subscribe or observer
 * classes.
 */
@file:JvmName("RxSubscribeKt")

package app.rx.subscribe

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.subscribers.LambdaSubscriber

@PublishedApi
internal val NOOP_NEXT: (Any) -> Unit = IgnoreNextConsumer

@PublishedApi
internal val NOOP_ERROR: (Throwable) -> Unit = IgnoreErrorConsumer

@PublishedApi
internal val NOOP_ACTION: () -> Unit = EmptyAction

// The NOOP_* defaults are recognised by identity and replaced with the shared no-op callbacks.
@Suppress("UNCHECKED_CAST")
@PublishedApi
internal fun <T : Any> consumerOf(onNext: ((T) -> Unit)?): Consumer<T>? {
    return when (onNext) {
        // Matching NOOP_NEXT means an omitted onNext or onSuccess discards each value.
        NOOP_NEXT -> Functions.emptyConsumer<T>()
        null -> null
        else -> FunctionConsumer(onNext)
    }
}

@PublishedApi
internal fun actionOf(onComplete: (() -> Unit)?): Action? {
    return when (onComplete) {
        NOOP_ACTION -> Functions.EMPTY_ACTION
        null -> null
        else -> RunnableAction(onComplete)
    }
}

@PublishedApi
internal fun errorConsumerOf(onError: ((Throwable) -> Unit)?): Consumer<Throwable>? {
    return when (onError) {
        // A default onError becomes ON_ERROR_MISSING, so an unhandled error goes to
        // RxJavaPlugins.onError wrapped in OnErrorNotImplementedException instead of reaching
        // IgnoreErrorConsumer's empty body.
        NOOP_ERROR -> Functions.ON_ERROR_MISSING
        null -> null
        else -> FunctionConsumer(onError)
    }
}

public fun Completable.subscribeBy(
    onError: (Throwable) -> Unit = NOOP_ERROR,
    onComplete: () -> Unit = NOOP_ACTION
): Disposable {
    return when {
        // With both defaults plain subscribe() is used; with only onComplete given, the
        // one-argument CallbackCompletableObserver likewise reports errors to RxJavaPlugins as
        // OnErrorNotImplementedException.
        onError === NOOP_ERROR && onComplete === NOOP_ACTION -> subscribe()
        // A custom onComplete with the default onError uses the one-argument observer constructor.
        onError === NOOP_ERROR -> CallbackCompletableObserver(RunnableAction(onComplete)).also(::subscribe)
        else -> CallbackCompletableObserver(FunctionConsumer(onError), actionOf(onComplete) ?: throw NullPointerException("onComplete is null")).also(::subscribe)
    }
}

public fun <T : Any> Single<T>.subscribeBy(
    onError: (Throwable) -> Unit = NOOP_ERROR,
    onSuccess: (T) -> Unit = NOOP_NEXT
): Disposable {
    // Example: subscribeBy(onSuccess = { show(it) }) yields a FunctionConsumer for success and
    // ON_ERROR_MISSING for errors.
    return subscribe(consumerOf(onSuccess), errorConsumerOf(onError))
}

public fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = NOOP_ERROR,
    onComplete: () -> Unit = NOOP_ACTION,
    onNext: (T) -> Unit = NOOP_NEXT
): LambdaObserver<T> {
    // The fourth argument is the onSubscribe callback, a no-op here; the observer is returned
    // after subscribing so the caller can dispose it.
    return LambdaObserver<T>(
        consumerOf(onNext) ?: throw NullPointerException("onNext is null"),
        errorConsumerOf(onError) ?: throw NullPointerException("onError is null"),
        actionOf(onComplete) ?: throw NullPointerException("onComplete is null"),
        Functions.emptyConsumer()
    )
        .also(::subscribe)
}

/**
 * RequestMax as onSubscribe requests Long.MAX_VALUE, so upstream may emit without a demand limit.
 */
@Suppress("CheckResult")
public fun <T : Any> Flowable<T>.subscribeBy(
    onError: (Throwable) -> Unit = NOOP_ERROR,
    onComplete: () -> Unit = NOOP_ACTION,
    onNext: (T) -> Unit = NOOP_NEXT
): LambdaSubscriber<T> {
    // The result of subscribe is cast to LambdaSubscriber; any other return type throws ClassCastException.
    return subscribe(consumerOf(onNext), errorConsumerOf(onError), actionOf(onComplete), FlowableInternalHelper.RequestMax.INSTANCE) as LambdaSubscriber<T>
}
