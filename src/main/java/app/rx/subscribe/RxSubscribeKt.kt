package app.rx.subscribe

import reactive.b_2
import reactive.h_2
import reactive.o_2
import reactive.u
import ew.c_2
import fw.e_2
import jw.f_2
import jw.j_2

/**
 * These defaults are compared by identity, so a lambda that does nothing but is not this instance
 * still gets wrapped.
 */
@PublishedApi
internal val NOOP_NEXT: (Any) -> Unit = IgnoreNextConsumer

@PublishedApi
internal val NOOP_ERROR: (Throwable) -> Unit = IgnoreErrorConsumer

@PublishedApi
internal val NOOP_ACTION: () -> Unit = EmptyAction

// The NOOP_* defaults are recognised by identity and replaced with the shared no-op callbacks.
@Suppress("UNCHECKED_CAST")
@PublishedApi
internal fun <T : Any> consumerOf(onNext: ((T) -> Unit)?): e_2<T>? {
    return when (onNext) {
        NOOP_NEXT -> hw.a_2.d as e_2<T>
        null -> null
        else -> FunctionConsumer(onNext)
    }
}

@PublishedApi
internal fun actionOf(onComplete: (() -> Unit)?): fw.a_2? {
    return when (onComplete) {
        NOOP_ACTION -> hw.a_2.c
        null -> null
        else -> RunnableAction(onComplete)
    }
}

@PublishedApi
internal fun errorConsumerOf(onError: ((Throwable) -> Unit)?): e_2<Throwable>? {
    return when (onError) {
        NOOP_ERROR -> hw.a_2.e
        null -> null
        else -> FunctionConsumer(onError)
    }
}

public fun b_2.subscribeBy(
    onError: (Throwable) -> Unit = NOOP_ERROR,
    onComplete: () -> Unit = NOOP_ACTION
): c_2 {
    return when {
        // With both defaults, i() is called instead of wrapping no-op lambdas.
        onError === NOOP_ERROR && onComplete === NOOP_ACTION -> i()
        // A custom onComplete with the default onError uses the one-argument jw.e_2 constructor.
        onError === NOOP_ERROR -> jw.e_2(RunnableAction(onComplete)).also(::b)
        else -> jw.e_2(actionOf(onComplete) ?: throw NullPointerException("onComplete is null"), FunctionConsumer(onError)).also(::b)
    }
}

public fun <T : Any> u<T>.subscribeBy(
    onError: (Throwable) -> Unit = NOOP_ERROR,
    onSuccess: (T) -> Unit = NOOP_NEXT
): f_2 {
    return l(consumerOf(onSuccess), errorConsumerOf(onError))
}

public fun <T : Any> o_2<T>.subscribeBy(
    onError: (Throwable) -> Unit = NOOP_ERROR,
    onComplete: () -> Unit = NOOP_ACTION,
    onNext: (T) -> Unit = NOOP_NEXT
): j_2<T> {
    // Parameters are non-null, so the mappers return non-null and these throws are not reached
    // from Kotlin callers.
    return j_2<T>(
        consumerOf(onNext) ?: throw NullPointerException("onNext is null"),
        errorConsumerOf(onError) ?: throw NullPointerException("onError is null"),
        actionOf(onComplete) ?: throw NullPointerException("onComplete is null")
    )
        .also(::b)
}

@Suppress("CheckResult")
public fun <T : Any> h_2<T>.subscribeBy(
    onError: (Throwable) -> Unit = NOOP_ERROR,
    onComplete: () -> Unit = NOOP_ACTION,
    onNext: (T) -> Unit = NOOP_NEXT
): sw.c_2 {
    // The result of f is cast to sw.c_2; any other return type throws ClassCastException.
    return f(consumerOf(onNext), errorConsumerOf(onError), actionOf(onComplete), lw.y_2.INSTANCE) as sw.c_2
}
