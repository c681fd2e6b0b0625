/*
 * Serves likes as a PageSource of LocalLike. Every override except clear hands its arguments
 * straight to the PageSource default, and clear subscribes likesDao.removeAll on the IO scheduler.
 */
package app.sync2

import app.db2.ReferenceRepository
import app.feed.model.LocalLike
import app.paging.PageSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * Page source for likes. Loading falls back to the PageSource defaults and never
 * writes to likesDao.
 */
class LikesRepository(
        val likesDao: ReferenceRepository
) : PageSource<LocalLike> {
    override fun loadPage(page: Int, pageSize: Int, loadedPages: List<LocalLike>): Completable {
        return super.loadPage(page, pageSize, loadedPages)
    }

    override fun getInitialPages(): Flowable<List<LocalLike>> = super.getInitialPages()
    override fun getPendingPages(): Flowable<List<LocalLike>> = super.getPendingPages()

    override fun getLoadResult(loadedPages: List<LocalLike>): Completable {
        return super.getLoadResult(loadedPages)
    }

    /**
     * Passes page, pageSize and likes on unchanged, so previous-page behavior is whatever the
     * PageSource default does.
     */
    override fun loadPrevPage(page: Int, pageSize: Int, likes: List<LocalLike>): Completable {
        return super.loadPrevPage(page, pageSize, likes)
    }

    override fun clear(): Completable = likesDao.removeAll().subscribeOn(Schedulers.io())
}
