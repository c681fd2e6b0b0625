/*
 * Loads one feed item with its paged comments and merges several sources into a single view state.
 * loadFeed fetches the item by feedType and feedId, rebinds it, loads its status and posts it to
 * feedLive; a failure is sent to stateRelay as an ErrorState. combinedState joins stateRelay with
 * the comment pager's loading, error and empty streams. feedType and feedId must be set before
 * loadFeed is called.
 */
package app.match

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import app.feed.paging.CommentPager
import app.feed2.CommentFeedIdRebinder
import app.feed2.FeedStatusLoader
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.createWithOptionalOwner

class FeedViewModel3(app: Application) : ComponentDelegatingApplication(app) {

    val commentsFactory = CommentPager(router)

    val stateRelay = BehaviorSubject.createDefault<ViewState>(NullState)
    val retryRelay = PublishSubject.create<Unit>()

    val loadingRelay = BehaviorSubject.createDefault(false)

    val errorRelay = PublishSubject.create<Throwable>()

    val feedLive = MutableLiveData<Feed>()

    /**
     * combineLatest emits only after all four sources have emitted once. Loading wins over an
     * error, and an error wins over empty; for example, loading true with an error present still
     * gives LoadingState.
     */
    val combinedState = Observables.combineLatest(
        stateRelay,
        commentsFactory.loadingState,
        commentsFactory.errorState,
        commentsFactory.emptyObservable) { dataState, loading, err, empty ->
            when {
                loading -> LoadingState()
                // This retry invalidates the comment pager rather than reloading the feed item.
                err.value != null -> ErrorState(err.value!!, retryAction = InvalidateRef(commentsFactory))
                empty -> EmptyState()
                dataState == NullState -> NullState
                else -> dataState
            }
        }.createWithOptionalOwner()

    val loadingState = loadingRelay.distinctUntilChanged().createWithOptionalOwner()

    /**
     * Reading this in loadFeed before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var feedType: Type

    /**
     * Stays -1 until a caller assigns the real id.
     */
    var feedId: Long = -1

    /**
     * Comments are paged in pages of 10 items.
     */
    val pagedList = LivePagedListBuilder(commentsFactory, 10).build()

    /**
     * True only when the feed's user id equals the current user's id; a null user, null id or no
     * current user gives false.
     */
    val ownFeedLive = feedLive.map(OwnFeedFilter)

    fun loadFeed() {
        val repository = router
        repository.api.getFeedItem(feedType, feedId)
            .map(CommentFeedIdRebinder(feedId))
            .flatMap(FeedStatusLoader(repository))
            .doOnSuccess {
                feedLive.postValue(it)
            }
            .subscribe({ }, { stateRelay.onNext(ErrorState(it, retryAction = { stateRelay.onNext(NullState); loadFeed() })) })
            .let { putDisposable("load_feed", it) }
    }

    private class InvalidateRef(private val receiver: CommentPager) : () -> Unit {
        override fun invoke() {
            receiver.invalidate()
        }
    }

    private object OwnFeedFilter : (Feed) -> Boolean {
        override fun invoke(feed: Feed): Boolean {
            return feed.user?.id?.let { it == CurrentUser.getCurrentUser()?.id } ?: false
        }
    }
}
