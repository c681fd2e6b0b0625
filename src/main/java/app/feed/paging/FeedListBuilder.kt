package app.feed.paging

import app.feed2.CommentRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.DynamicTag
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.Nullable2

/**
 * The feed screen's pages, newest first: the feed of the chosen type, or of the chosen server tag
 * once one is set. Choosing another type or tag drops the loaded pages and loads again.
 */
class FeedListBuilder(private val repository: CommentRepository) : PagedDataSourceFactory<Feed>() {

    override val firstPage = 1

    val type: BehaviorSubject<Type> = BehaviorSubject.createDefault(Type.ALL)
    private var dynamicTag: DynamicTag? = null

    val loading: Observable<Boolean> get() = loadingState
    val error: Observable<Nullable2<Throwable>> get() = errorState
    val empty: Observable<Boolean> get() = emptyObservable

    /** Emits each time a first page has loaded. */
    val items: Observable<Unit> get() = countOnLoad.map { }

    fun setType(type: Type) {
        this.type.onNext(type)
        reload(true)
    }

    /** The default tag (no id) stands for the whole feed of the current type. */
    fun setDynamicTag(tag: DynamicTag) {
        dynamicTag = tag.takeIf { it.tagId != null }
        reload(true)
    }

    /**
     * Loads again from the first page. The pages live only in memory, so a reload always drops them
     * (clear asks a stored cache to be wiped as well; there is none here).
     */
    @Suppress("UNUSED_PARAMETER")
    fun reload(clear: Boolean) = clearPages()

    override fun createSource(): PagedDataSource<Feed> = object : PagedDataSource<Feed>(this) {
        override fun fetchFrom(pageSize: Int) = fetch(firstPage, pageSize)
        override fun fetchRange(start: Int, size: Int) = fetch(start, size)
    }

    private fun fetch(page: Int, size: Int): Single<DataResponse<Feed>> {
        val tag = dynamicTag
        return if (tag != null) repository.getTagFeed(Order.INSERTED, page, size, tag, null)
        else repository.getFeed(Order.INSERTED, page, size, null, type.value ?: Type.ALL)
    }
}
