package app.sync2

import app.db2.ReferenceRepository
import app.feed.model.LocalLike
import app.paging.PageSource
import app.paging.PageSource.PageSourceFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * Page source for likes. Loading only wraps the given list through PageSourceFactory and never
 * writes to likesDao.
 */
class LikesRepository(
        val likesDao: ReferenceRepository
) : PageSource<LocalLike> {
    override fun loadPage(page: Int, pageSize: Int, loadedPages: List<LocalLike>): Completable {
        return PageSourceFactory.createListSource(loadedPages)
    }

    override val initialPages: Flowable<List<LocalLike>>
        get() = PageSourceFactory.createErrorSource()
    override val pendingPages: Flowable<List<LocalLike>>
        get() = PageSourceFactory.createEmptySource()

    override fun getLoadResult(loadedPages: List<LocalLike>): Completable {
        return PageSourceFactory.createListSource(loadedPages)
    }

    override fun loadPrevPage(page: Int, pageSize: Int, likes: List<LocalLike>): Completable {
        return PageSourceFactory.createSingleSource(likes)
    }

    /**
     * The only member that touches likesDao. Subscribing clears all stored likes on the io
     * scheduler.
     */
    override val state: Completable
        get() = likesDao.removeAll().subscribeOn(Schedulers.io())
}
