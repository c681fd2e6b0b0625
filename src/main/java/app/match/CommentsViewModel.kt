/*
 * Exposes a paged comment list, its article and a combined view state as LiveData built from
 * RxJava streams. A single FeedPagingFactory feeds the paged list, the article and the loading,
 * error and empty flags. stateLiveData merges those flags with the local state subject through
 * combineLatest, so nothing is emitted until all four sources have emitted once. isOwnFeed is
 * recomputed whenever either the current user or the feed emits.
 */
package app.match

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.feed.paging.FeedPagingFactory
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.createWithOptionalOwner
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.Observable

class CommentsViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * One factory instance backs the paged list, articleLiveData, isOwnFeed and all three flags
     * combined in stateLiveData.
     */
    val commentsFactory = FeedPagingFactory(router)

    /**
     * Starts as NullState and reaches observers only when the factory reports no loading, no error
     * and no empty result.
     */
    val state = BehaviorSubject.createDefault<ViewState>(NullState)
    val refreshSignal = PublishSubject.create<Unit>()
    val isLoadingState = BehaviorSubject.createDefault(false)
    val errorSubject = PublishSubject.create<Throwable>()

    var lastLoadedId: Long = -1

    val stateLiveData: ObservableLiveData<ViewState> = Observable.combineLatest(
        state,
        this.commentsFactory.loadingState,
        this.commentsFactory.errorState,
        this.commentsFactory.emptyObservable,
        object : Function4<ViewState, Boolean, Nullable2<Throwable>, Boolean, ViewState> {
            override fun apply(state: ViewState, loading: Boolean, error: Nullable2<Throwable>, empty: Boolean): ViewState {
                // Loading wins over error, and error wins over empty; otherwise the incoming state
                // passes through. For example, loading=false, an error present and empty=true
                // yields ErrorState.
                var newState = state
                if (loading) {
                    newState = LoadingState()
                } else if (error.value != null) {
                    // The retry action calls commentsFactory.invalidate, and the error is taken
                    // from the Nullable2 wrapper.
                    newState = ErrorState(error.value!!, retryAction = commentsFactory::invalidate)
                } else if (empty) {
                    newState = EmptyState()
                } else if (state == NullState) {
                    newState = NullState
                }
                return newState
            }
        }
    ).createWithOptionalOwner()

    /**
     * distinctUntilChanged drops repeated values, so observers see only changes of the loading
     * flag, starting from false.
     */
    val userStateLiveData: ObservableLiveData<Boolean> = isLoadingState.distinctUntilChanged().createWithOptionalOwner()

    // Paged comments with a page size of 10, fetched and delivered on the same executor
    val comments = LivePagedListBuilder(commentsFactory, PagedList.Config.Builder().setPageSize(10).build())
        .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
        .build()

    /**
     * Emits each feed the paging factory publishes on its feed stream.
     */
    val articleLiveData: ObservableLiveData<Feed> = commentsFactory.feedObservable.createWithOptionalOwner()

    /**
     * Both streams must emit once before a value appears. Each later emission from either side
     * compares the feed's user id with the current user's id.
     */
    val isOwnFeed: ObservableLiveData<Boolean> =
        Observable.combineLatest(
            CurrentUser.userObservable,
            commentsFactory.feedObservable,
            BiFunction { user: User, feed: Feed ->
                feed.user?.id == user.id
            }
        ).createWithOptionalOwner()
}
