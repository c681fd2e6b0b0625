/*
 * Holds the state of a forum feed screen (loading flags, feed list, order, errors and navigation
 * events) on top of the paged data source of one ForumFeedRepository. Construction starts a
 * non-forced reload, and refreshFeed, removeComment and setOrder reload again, setOrder with a
 * forced reload after pushing the new order. Comment, like and report requests each run as a
 * disposable stored under a key built from the item id. Comment creation and removal adjust the
 * cached commentsCount of the matching feed in place instead of waiting for the reload.
 */
package app.match

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.livedata.single.SingleLiveEvent
import app.state.ErrorState
import androidx.navigation.NavDirections
import app.rx.subscribe.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.createWithOptionalOwner
import se.velrivik.pitch.utils.wrapClassName
import se.velrivik.pitch.utils.wrapObservable
import java.util.concurrent.TimeUnit

class FeedViewModel2(app: Application) : ComponentDelegatingApplication(app) {
    /**
     * Built with the inherited router; feedsLiveData and feedDataSource below both come from this
     * single instance.
     */
    private val forumFeed = ForumFeedRepository(router)

    fun feedRepository() = forumFeed

    /**
     * Returns the inherited navigator, which the toggle methods use to send the like change.
     */
    fun likeRepository() = navigator

    /** The words a comment or topic may not hold (the app's bad_words list). */
    val badWords = sessionState.source

    /**
     * Feeds loadingMediator alongside the data source's own loading stream; nothing in this class
     * posts to it.
     */
    val loadingSource = MutableLiveData<Boolean>()
    @JvmField
    val feedsLiveData = feedRepository().feeds
    val feedDataSource = feedRepository().feedDataSource

    /**
     * Starts at false, so a new subscriber gets a value at once; isTopicCreatingObservable drops
     * repeated values.
     */
    val loadingSubject = BehaviorSubject.createDefault(false)
    val feedSubject = PublishSubject.create<Feed>()
    val errorSubject = PublishSubject.create<Throwable>()
    val feedState = feedDataSource.loadState.wrapObservable()
    val isTopicCreatingObservable = loadingSubject.distinctUntilChanged()
    val orderState = feedDataSource.order.createWithOptionalOwner()
    val dismissableErrors = isTopicCreatingObservable.createWithOptionalOwner()
    /**
     * Wraps the current error in an ErrorState whose retry calls refreshFeed, and boxes it in
     * Nullable2, so a cleared error travels as an empty box rather than a null item; ErrorMapper
     * unwraps it again.
     */
    val errorDialog = feedDataSource.errors.map { Nullable2(it.value?.let {
        ErrorState(
            it,
            retryAction = ::refreshFeed
        )
    }) }.createWithOptionalOwner().map(ErrorMapper)
    val clickSubject = SingleLiveEvent<NavDirections>()
    /**
     * Both sources post into one flag, so whichever posted last wins. The data-source stream is
     * debounced by 200 ms before being observed.
     */
    val loadingMediator = MediatorLiveData<Boolean>().apply {
        addSource(loadingSource, LoadingStateForwarder(this)::invoke)
        addSource(feedDataSource.loading.debounce(200, TimeUnit.MILLISECONDS).distinctUntilChanged().createWithOptionalOwner(), RefreshStateForwarder(this)::invoke)
    }

    init {
        // Loads the first page as soon as the view model exists.
        feedDataSource.reload(false)
    }


    fun sendComment(commentableId: Long, message: String) {
        // doOnSuccess runs before the success log, so the count rises first, and only when the
        // feed is already in feedsLiveData with a non-null count; for example 3 becomes 4.
        putDisposable("createComment$commentableId", feedRepository().createComment(commentableId, message).doOnSuccess {
            feedsLiveData.value?.firstOrNull { it.id == commentableId }?.commentsCount?.let { count ->
                count.value?.let { count.postValue(it + 1) }
            }
        }.subscribeBy(onError = {
            wrapClassName().discardSink.log("Create comment failed: $it")}, onSuccess = {
          wrapClassName().silentSink.log("Comment sent successfully")
        }
        ))
    }

    fun toggleArticleLike(feed: Feed) {
        // The article reload starts only after the like-state call emits; a failure in either step
        // ends in the discard log.
        putDisposable("likeArticle${feed.id}", likeRepository().observeLikeState(feed.id, feed.type.strId).flatMap {
            feedRepository().reloadArticle(feed.id)
        }.subscribeBy(onError = {wrapClassName().discardSink.log("Toggle topic ${feed.id} like failed: $it")}))
    }

    fun toggleTopicLike(feed: Feed) {
        putDisposable("likeTopic${feed.id}", likeRepository().observeLikeState(feed.id, feed.type.strId).flatMap {
            feedRepository().reloadTopic(feed.id)
        }.subscribeBy(onError = {wrapClassName().discardSink.log("Toggle topic ${feed.id} like failed: $it")}))
    }

    fun removeComment(comment: Comment?) {
        refreshFeed()
        // The decrement hits the current list at once, while the reload requested above is still
        // running; a null comment matches nothing. For example a count of 5 becomes 4.
        feedsLiveData.value?.firstOrNull { comment != null && it.id == comment.ownerId }?.commentsCount?.let { count ->
            count.value?.let { count.postValue(it - 1) }
        }
    }

    fun refreshFeed() = feedDataSource.reload(false)

    /** Reports a topic of the list; a failure goes to errorSubject. */
    fun reportTopic(feed: Feed) {
        putDisposable("reportTopic${feed.id}", router.api.reportFeedItem(feed.type, feed.id).subscribeBy(onError = { errorSubject.onNext(it) }))
    }

    fun setOrder(order: Order) {
        // The order is pushed before the forced reload; swapping the two lines would start the
        // reload ahead of the order change.
        feedDataSource.orderSubject.onNext(order)
        feedDataSource.reload(true)
    }

    /**
     * Turns the Nullable2 box back into a nullable ErrorState for errorDialog.
     */
    object ErrorMapper : (Nullable2<app.state.ErrorState>) -> ErrorState? {
        override fun invoke(it: Nullable2<ErrorState>): ErrorState? {
            return it.value
        }
    }

    /**
     * postValue hands the value to the main thread, so several quick posts may collapse into the
     * last one.
     */
    class LoadingStateForwarder(private val liveData: MediatorLiveData<Boolean>) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            liveData.postValue(p1 )
        }
    }

    class RefreshStateForwarder(private val liveData: MediatorLiveData<Boolean>) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            liveData.postValue(p1)
        }
    }
}
