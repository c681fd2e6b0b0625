/*
 * Loads a complete set of pages in one request and stores them in an optional PageSource. refresh
 * cancels outstanding work and optionally clears the source. It then runs the subclass's loadPages
 * through ResultMapper kind 0 and PageLoadMapper into source.getLoadResult. A failure goes to
 * errors via InitialErrorHandler, and completion clears it via InitialRetryAction.
 */
package app.paging

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.HashMap
import se.velrivik.pitch.utils.Nullable2

/**
 * A null source makes loads and clears complete immediately without storing anything.
 */
abstract class PagerBase<T>(open val source: PageSource<T>? = null) {
    val disposables = CompositeDisposable()
    val requests = HashMap<Any, Disposable>()

    val errors: BehaviorSubject<Nullable2<Throwable>> =
        BehaviorSubject.createDefault(Nullable2(null))

    val loading: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    abstract fun loadPages(): Single<List<T>>

    fun refresh(refreshState: Boolean) {
        // Cancel any in-flight requests
        requests.values.forEach { it.dispose() }
        requests.clear()
        disposables.clear()

        if (refreshState) {
            val stateCompletable = source?.clear() ?: Completable.complete()
            disposables.add(stateCompletable.subscribeBy())
        }

        // Set before the load starts. doFinally sets it back to false on success, on error and on
        // disposal.
        loading.onNext(true)

        @Suppress("UNCHECKED_CAST")
        val single = loadPages()
            .flatMapCompletable(
                ResultMapper(0, PageLoadMapper(this as PagerBase<Any?>)) as Function<List<T>, CompletableSource>
            )
            .doFinally { loading.onNext(false) }

        @Suppress("UNCHECKED_CAST")
        val disposable = single.subscribeBy(
            onError = InitialErrorHandler(this as PagerBase<Any?>),
            onComplete = InitialRetryAction(this as PagerBase<Any?>)
        )

        // Replacing the "initial" entry disposes any previous refresh, so only the latest one can
        // update state.
        requests.put("initial", disposable)?.dispose()
    }
}
