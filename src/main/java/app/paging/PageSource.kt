/*
 * Local store that paged loaders write into. Only clear is required, and the rest default to
 * failing with NotImplementedError. An implementation overrides what its caller uses: loadPage,
 * loadPrevPage and clear for PagedDataSource, and getLoadResult for PagerBase.
 */
package app.paging

import io.reactivex.Completable
import io.reactivex.Flowable

interface PageSource<T> {
    fun getLoadResult(pages: List<T>): Completable = Completable.error(NotImplementedError())
    fun clear(): Completable
    fun getInitialPages(): Flowable<List<T>> = Flowable.error(NotImplementedError())
    fun getPendingPages(): Flowable<List<T>> = Flowable.error(NotImplementedError())
    fun loadPage(pageNumber: Int, pageSize: Int, list: List<T>): Completable =
        Completable.error(NotImplementedError())
    fun loadPrevPage(pageNumber: Int, pageSize: Int, list: List<T>): Completable =
        Completable.error(NotImplementedError())
}
