/*
 * Drives network paging for an androidx PagedList as its boundary callback. Pages come from the
 * subclass's createInitialCall and createAfterCall, are written into localStorage, and reach the
 * list through the subclass's DataSource.Factory. Each response updates currentPage, nextPage and
 * lastPage, and the requests map, keyed "initial" and "after", holds at most one load of each
 * kind. Status flows out through errors, loading, initialLoading and invalidateSignal, and
 * invalidate resets all state and reloads the first page.
 */
package app.paging

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import app.billing.ResponseMapper
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.Nullable2

/**
 * Paged data source that loads DataResponse<T> pages into a local PageSource.
 */
abstract class PagedDataSource<T>(
    val localStorage: PageSource<T>
) : PagedList.BoundaryCallback<T>() {

    /**
     * Serves as the request size, the PagedList page size and the prefetch distance, and the
     * initial load hint is three times this, 30.
     */
    val pageSize: Int = 10
    val disposables = CompositeDisposable()
    /**
     * Holds at most one Disposable per key, because each put disposes the request it replaces.
     */
    val requests = HashMap<Any, Disposable>()
    var currentPage: Int = pageSizeHint
    var nextPage: Int = pageSizeHint + 1
    var lastPage: Boolean = false
    /**
     * Front item last seen by onItemAtFrontLoaded, where null means none has been recorded since
     * the last invalidate.
     */
    var currentValue: T? = null
    /**
     * When true, the first front item after a reset counts as a change and fires invalidateSignal
     * instead of being recorded silently.
     */
    var invalidated = false

    init {
        pageSizeHint
    }

    val errors: BehaviorSubject<Nullable2<Throwable>> =
        BehaviorSubject.createDefault(Nullable2(null))

    /**
     * Starts true, and after each initial response it holds whether the first page came back
     * empty.
     */
    val initialLoading: BehaviorSubject<Boolean> = 
        BehaviorSubject.createDefault(true)
    val loading: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    val invalidateSignal = PublishSubject.create<Unit>()

    abstract val pageSizeHint: Int
    abstract fun createDataSourceFactory(): DataSource.Factory<Int, T>
    abstract fun createInitialCall(pageSize: Int): Single<DataResponse<T>>
    abstract fun createAfterCall(page: Int, pageSize: Int): Single<DataResponse<T>>

    /**
     * A missing key yields a disposed Disposable, so callers read both "no request" and a
     * terminated or cancelled one as idle.
     */
    fun getRequest(key: String): Disposable = requests[key] ?: Disposables.disposed()

    fun invalidate(canInvalidateState: Boolean) {
        this.currentValue = null
        this.invalidated = canInvalidateState
        this.currentPage = pageSizeHint
        this.nextPage = currentPage + 1
        this.lastPage = false
        // Cancelling before loadInitial keeps a stale response from overwriting the freshly reset
        // cursors.
        requests.values.forEach { it.dispose() }
        requests.clear()
        disposables.clear()

        if (canInvalidateState) {
            disposables.add(
                localStorage.clear().subscribeBy()
            )
        }

        loadInitial()
    }

    @Suppress("UNCHECKED_CAST")
    fun loadInitial() {
        loading.onNext(true)
        // StateResetRunnable kind 0 in doFinally sets loading back to false on success, on error
        // or on disposal.
        val d = createInitialCall(pageSize)
            .flatMapCompletable(
                DataMapper(0) { response ->
                    val dataResponse = response as DataResponse<T>
                    currentPage = dataResponse.pageNumber
                    // Without nextPage the cursor advances by one, so pageNumber 1 gives nextPage
                    // 2.
                    nextPage = dataResponse.nextPage ?: (currentPage + 1)
                    dataResponse.prevPage?.let { it.toInt() }
                    lastPage = dataResponse.isLastPage
                    initialLoading.onNext(dataResponse.data.isEmpty())
                    localStorage.loadPage(
                        dataResponse.pageNumber,
                        dataResponse.pageSize,
                        dataResponse.data
                    )
                } as Function<DataResponse<T>, CompletableSource>
            )
            .doFinally(StateResetRunnable(this, 0))
            .subscribeBy(
                { e: Throwable -> errors.onNext(Nullable2(e)) },
                { errors.onNext(Nullable2(null)) }
            )
        requests.put("initial", d)?.dispose()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemAtEndLoaded(itemAtEnd: T & Any) {
        // Loads only when more pages exist, the cursor would move, and neither an initial nor a
        // next-page request is running.
        if (!lastPage && nextPage != currentPage && getRequest("after").isDisposed && getRequest("initial").isDisposed) {
            // The response passes through ResponseMapper kind 1 to AfterLoadMapper, which updates
            // the cursors and stores the page.
            val d = createAfterCall(nextPage, pageSize)
                .flatMapCompletable(
                    ResponseMapper(1, AfterLoadMapper(this as PagedDataSource<Any?>)) as Function<DataResponse<T>, CompletableSource>
                )
                .subscribeBy(
                    AfterErrorHandler(this as PagedDataSource<Any?>),
                    AfterRetryAction(this as PagedDataSource<Any?>)
                )
            requests.put("after", d)?.dispose()
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: T & Any) {
        val oldValue = currentValue
        // The first front item after construction is recorded without signalling, and any later
        // front item that differs triggers invalidateSignal.
        if (oldValue == null && !invalidated) {
            currentValue = itemAtFront
        } else if (!areItemsSame(itemAtFront, oldValue)) {
            // Ids of the previous and the new front item
            (oldValue as? Feed)?.id ?: "null"
            (itemAtFront as? Feed)?.id ?: "null"
            currentValue = itemAtFront
            invalidateSignal.onNext(Unit)
        }
    }

    open fun areItemsSame(oldItem: T?, newItem: T?): Boolean {
        return oldItem == newItem
    }

    override fun onZeroItemsLoaded() {
        if (!getRequest("initial").isDisposed) return
        loadInitial()
    }

    fun createPagedList(): LiveData<PagedList<T>> {
        val pagingConfig = PagedList.Config.Builder().apply {
            setPageSize(pageSize)
            setPrefetchDistance(pageSize)
            setEnablePlaceholders(true)
            setInitialLoadSizeHint(pageSize * 3)
            setMaxSize(Int.MAX_VALUE)
            }.build()

        val factory = createDataSourceFactory()
        // Registering this object as the boundary callback is what lets the list call
        // onZeroItemsLoaded and the edge callbacks.
        return LivePagedListBuilder(factory, pagingConfig)
            .setBoundaryCallback(this)
            .build()
    }
}
