/*
 * Shared base for paged lists backed by an in-memory page cache that outlives each Paging data
 * source. The factory keeps the cache in pages, keyed by page number, and every source it creates
 * serves cached pages before it fetches. Local edits rewrite the cache and then invalidate the
 * current source, so the next source replays the edited pages. sourceSubject holds the newest
 * source, so the loading, error and count streams follow whichever source is current.
 */
package app.feed.paging

import android.util.SparseArray
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.replaceWhere

abstract class PagedDataSourceFactory<T> : DataSource.Factory<Int, T>() {

    abstract val firstPage: Int

    val sourceSubject = BehaviorSubject.create<PagedDataSource<T>>()

    /**
     * Maps page number to response; it survives a source's invalidate and is emptied by
     * clearPages.
     */
    val pages = SparseArray<DataResponse<T>>()

    /**
     * switchMap drops the old source's streams, so these reflect only the newest source.
     */
    val loadingState: Observable<Boolean> = sourceSubject.switchMap { it.loadingSubject }
    val errorState: Observable<Nullable2<Throwable>> = sourceSubject.switchMap { it.errorSubject }
    val countOnLoad: Observable<Int> = sourceSubject.switchMap { it.countOnLoadSubject}

    /**
     * Starts true, so a list counts as empty until a load or an insert says otherwise.
     */
    val emptySubject = BehaviorSubject.createDefault(true)
    val emptyObservable: Observable<Boolean> = emptySubject.hide()

    override fun create(): DataSource<Int, T> {
        // Publishing each new source is what moves the state streams above onto it.
        return createSource().also(sourceSubject::onNext)
    }

    // Inserts an item into a cached page and counts it in the totals of every cached page.
    fun insertItem(pageNumber: Int, index: Int, item: T) {
        // valueAt(0) is the lowest cached key, because SparseArray keeps its keys sorted.
        val lastEntry = if (pages.size() == 0) 0 else pages.valueAt(0).totalEntries
        val lastPage = if (pages.size() == 0) 0 else pages.valueAt(0).totalPages
        val page = pages[pageNumber]
        if (page == null) {
            // E.g. with no pages cached, insertItem(1, 0, x) makes page 1 with totalEntries 0 and
            // totalPages 1, and the loop below raises totalEntries to 1.
            pages.put(pageNumber, DataResponse(listOf(item), pageNumber, 1, lastEntry, lastPage + 1, null))
        } else {
            val pageData = page.data.toMutableList()
            // index must lie between 0 and the page size, or add throws IndexOutOfBoundsException;
            // the page's pageSize is not changed.
            pageData.add(index, item)
            pages.put(pageNumber, page.copy(data = pageData))
        }
        (0 until pages.size()).forEach {
            val page = pages.valueAt(it)
            val pageNumber = pages.keyAt(it)
            pages.put(pageNumber, page.copy(totalEntries = page.totalEntries + 1))
        }
        sourceSubject.value?.invalidate()
        emptySubject.onNext(false)
    }

    abstract fun createSource(): PagedDataSource<T>

    /**
     * Reloads the list from its first page with the values set so far (a new anchor, a refresh, a retry): the cached
     * pages go too, or the new source would serve them again (a video's comments stayed the empty page loaded before
     * its id was set).
     */
    fun invalidate() = clearPages()

    /**
     * emptySubject is left as it is until the next load reports.
     */
    fun clearPages() {
        pages.clear()
        sourceSubject.value?.invalidate()
    }

    fun removeWhere(predicate: (T) -> Boolean) {
        var removedCount = 0
        (0 until pages.size()).forEach {
            val pageNumber = pages.keyAt(it)
            val page = pages.valueAt(it)
            val pageData = page.data.toMutableList()
            var removed = 0
            // Iterating a snapshot lets matches be removed from pageData; each match removes one
            // equal element, so duplicates all go.
            ArrayList(pageData).forEach { item ->
                if (predicate(item)) {
                    val isRemoved = pageData.remove(item)
                    if (isRemoved) {
                        removed++
                    }
                }
            }
            removedCount += removed
            if (removed > 0) {
                pages.put(pageNumber, page.copy(data = pageData))
            }
        }
        // E.g. removing 2 items from page 1 and 1 from page 2 lowers totalEntries on every cached
        // page by 3; if nothing matched, nothing changes and no invalidation happens.
        if (removedCount > 0) {
            (0 until pages.size()).forEach {
                val pageNumber = pages.keyAt(it)
                val page = pages[pageNumber]
                pages.put(pageNumber, page.copy(totalEntries = page.totalEntries - removedCount))
            }
            // The list counts as empty when no page is cached or the first page has no items left.
            emptySubject.onNext(pages.size() == 0 || pages[firstPage].data.isEmpty())
            sourceSubject.value?.invalidate()
        }
    }

    /**
     * Replaces matching items with new across all cached pages; totals stay unchanged, and the
     * source is invalidated only if replaceWhere reported at least one replacement.
     */
    fun updateWhere(func: (T) -> Boolean, new: T) {
        var updatedCount = 0
        (0 until pages.size()).forEach {
            val pageNumber = pages.keyAt(it)
            val page = pages.valueAt(it)
            // page.data itself is not handed to replaceWhere; the copy is what gets stored back.
            val pageData = ArrayList(page.data)
            val updated = replaceWhere(new, pageData, func)
            updatedCount+=updated
            if (updated > 0) {
                pages.put(pageNumber, page.copy(data = pageData))
            }
        }
        if (updatedCount > 0) {
            sourceSubject.value?.invalidate()
        }
    }

    /**
     * Serves pages from the factory's cache when they are present and fetches the rest, caching
     * each successful result; it never loads anything before the first page.
     */
    abstract class PagedDataSource<T>(val factory: PagedDataSourceFactory<T>) : PageKeyedDataSource<Int, T>() {

        /**
         * Holds the latest load error, or an empty Nullable2 once loadInitial starts again.
         */
        val errorSubject = BehaviorSubject.createDefault(Nullable2<Throwable>(null))
        val loadingSubject = BehaviorSubject.createDefault(false)

        /**
         * Has no initial value: it first emits the total after a network first-page load, not on a
         * cache hit.
         */
        val countOnLoadSubject = BehaviorSubject.create<Int>()

        val disposables = CompositeDisposable()

        /**
         * Disposing disposables cancels pending fetches and any that a load still starting adds later
         * (a clear let those run), so their results never reach the callbacks or the cached pages of
         * an invalidated source.
         */
        override fun invalidate() {
            super.invalidate()
            disposables.dispose()
        }

        /**
         * Fetches the first page with the given size; implementations choose the page number
         * themselves.
         */
        abstract fun fetchFrom(pageSize: Int): Single<DataResponse<T>>

        abstract fun fetchRange(start: Int, size: Int): Single<DataResponse<T>>

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
            val response = factory.pages[params.key]
            if (response == null) {
                // On error the callback is not called; the failure is only published on
                // errorSubject, and the loading flag is never raised here.
                fetchRange(params.key, params.requestedLoadSize)
                    .subscribeBy(
                        onSuccess = {
                            factory.pages.put(params.key, it)
                            callback.onResult(it.data, it.nextPage)
                            factory.emptySubject.onNext((0 until factory.pages.size()).all { i -> factory.pages.valueAt(i).data.isEmpty() })
                        },
                        onError = {
                            errorSubject.onNext(Nullable2(it))
                        })
                    .addTo(disposables)
            } else {
                callback.onResult(response.data, response.nextPage)
            }
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {

        }

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
            // Clears any previous error first, so a retry starts from a clean error state.
            errorSubject.onNext(Nullable2(null))

            // A cached first page skips the loading flag, countOnLoad and the empty check.
            val response = factory.pages[factory.firstPage]
            if (response == null) {
                // Only a network fetch raises the flag; its end (success, error or disposal through
                // invalidate) sets it back to false.
                loadingSubject.onNext(true)
                fetchFrom(params.requestedLoadSize)
                    .doFinally { loadingSubject.onNext(false) }
                    .subscribeBy(
                        onSuccess = {
                            factory.pages.put(factory.firstPage, it)
                            countOnLoadSubject.onNext(it.totalEntries)
                            callback.onResult(it.data, it.currentPosition, it.totalEntries, it.prevPage, it.nextPage)
                            factory.emptySubject.onNext(factory.pages.size() == 0 || factory.pages[factory.firstPage].data.isEmpty())
                        },
                        onError = {
                            errorSubject.onNext(Nullable2(it))
                        })
                    .addTo(disposables)
            } else {
                callback.onResult(response.data, response.currentPosition, response.totalEntries, response.prevPage, response.nextPage)
            }
        }
    }
}
