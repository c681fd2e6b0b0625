/*
 * Holds the forum topic list in a LiveData that one reload call fills with the first page for the
 * current order. FeedDataSource reports the load's progress, its last error and each completed
 * load through subjects. Single topics or articles fetched again replace their entry in that list,
 * matched by id.
 */
package app.match

import androidx.lifecycle.MutableLiveData
import app.feed2.CommentRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.Nullable2

/**
 * The forum's topics that the discuss screens list (FeedViewModel2.feedRepository): the pages of
 * CommentRepository.getTopicFeeds in the chosen order, kept as one list.
 */
class ForumFeedRepository(private val repository: CommentRepository) {

    val api get() = repository.api
    val localSource get() = repository.forumStorage

    val feeds = MutableLiveData<List<Feed>>(emptyList())
    val feedDataSource = FeedDataSource()

    inner class FeedDataSource {
        val orderSubject: BehaviorSubject<Order> = BehaviorSubject.createDefault(Order.INSERTED)
        // distinctUntilChanged stops a re-sent order that is the same as the current one from
        // reaching observers again.
        val order: Observable<Order> = orderSubject.distinctUntilChanged()
        val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        val errors: BehaviorSubject<Nullable2<Throwable>> = BehaviorSubject.createDefault(Nullable2())
        /** Emits once each load has put its topics in feeds. */
        val loadState: PublishSubject<Unit> = PublishSubject.create()
        private var request: Disposable? = null

        /** Loads the first page anew; showLoading also shows the progress while it runs. */
        fun reload(showLoading: Boolean) {
            // Cancelling the previous request stops an older page from overwriting a newer one.
            request?.dispose()
            if (showLoading) loading.onNext(true)
            // The value is never null because the subject was created with a default. Only page 1
            // is fetched.
            request = repository.getTopicFeeds(orderSubject.value!!, 1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .doFinally { loading.onNext(false) }
                .subscribe({
                    feeds.postValue(it.data)
                    // A successful load clears any error shown before it.
                    errors.onNext(Nullable2())
                    loadState.onNext(Unit)
                }, { errors.onNext(Nullable2(it)) })
        }
    }

    fun createComment(feedId: Long, text: String): Single<Comment> = repository.addComment(feedId, text)

    fun reloadTopic(id: Long): Single<Feed> = api.getTopic(id).doOnSuccess(::replace)

    fun reloadArticle(id: Long): Single<Feed> = api.getArticle(id).doOnSuccess(::replace)

    fun replace(feed: Feed) {
        // Entries with other ids stay as they are; a feed whose id is not in the list changes
        // nothing.
        feeds.postValue(feeds.value.orEmpty().map { if (it.id == feed.id) feed else it })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
