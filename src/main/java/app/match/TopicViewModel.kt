/*
 * Backs a single forum topic screen: it loads the topic from local storage and the API, pages its
 * comments, and handles posting, deleting, reporting and liking. Screen state flows through the
 * state subject and reaches the view as throttled LiveData, while comment loading progress comes
 * from the CommentFeedPager. The view model inserts and removes that pager's items directly when
 * comments are posted or deleted. loadTopic must run first, because it sets topicId and the
 * pager's anchorId. Until then topicId is -1, and delete and report return early.
 */
package app.match

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import se.velrivik.pitch.utils.wrapClassName
import app.livedata.single.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.map
import app.converters.ConverterRegistry
import app.converters.ResponseMapper
import app.feed.paging.CommentFeedPager
import java.util.concurrent.TimeUnit
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import app.feed.model.LocalTopic
import app.feed.model.LocalLike
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy

/**
 * View model handling the single topic view with comments.
 */
class TopicViewModel(app: Application) : ComponentDelegatingApplication(app) {

    /**
     * Bound to the loading and error screen state of the view.
     */
    val state: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())

    val loadingRequests = SingleLiveEvent<Boolean>()

    /**
     * The topic being viewed.
     */
    val feedTopic = BehaviorSubject.create<Feed>()

    /**
     * True while a comment is being posted.
     */
    val commentInFlight: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * [state] debounced, in LiveData format.
     */
    val topicDetail = state.throttleWithTimeout(400L, TimeUnit.MILLISECONDS).distinctUntilChanged().toLiveData()

    /**
     * [feedTopic] in LiveData format.
     */
    val feedTopicLive = feedTopic.distinctUntilChanged().toLiveData()

    /**
     * Flags whether the topic belongs to the currently authenticated user.
     */
    val ownTopicFlag = feedTopic.distinctUntilChanged().toLiveData().map { feed: Feed ->
        feed.user?.id == CurrentUser.getCurrentUser()?.id
    }

    /**
     * Single-time error events.
     */
    val errors = SingleLiveEvent<ErrorState>()

    /**
     * Pager over the topic's comments; loadTopic sets its anchorId, and postComment and
     * removeComment edit its items.
     */
    val commentsFactory = CommentFeedPager(router)

    /**
     * [commentInFlight] in LiveData format.
     */
    val commentsPaged = commentInFlight.distinctUntilChanged().toLiveData()

    /**
     * Comment sent.
     */
    val commentPosted = SingleLiveEvent<Unit>()

    /**
     * Progress state while the comment pager is loading, idle otherwise.
     */
    val topicsPaged = commentsFactory.loadingState.map { loading ->
            if (loading) LoadingState(true) else NullState
        }.toLiveData()

    /**
     * True while the comments or the topic are being loaded.
     */
    val commentsLoading = Observable.combineLatest(commentsFactory.loadingState, state) { commentsLoading: Boolean, e: ViewState ->
            commentsLoading || e is LoadingState
        }.distinctUntilChanged().toLiveData()

    /**
     * Paged comments of the topic.
     */
    val commentPages = run {
        // Pages hold ten comments and are fetched on the shared IO executor rather than the main
        // thread.
        val config = PagedList.Config.Builder().setPageSize(10).build()
        val executor = ArchTaskExecutor.getIOThreadExecutor()
        LivePagedListBuilder(commentsFactory, config).setFetchExecutor(executor).build()
    }

    /**
     * Current topic to be viewed.
     */
    var topicId: Long = -1

    /**
     * Invoked to delete the current topic.
     */
    fun deleteTopic(onDeleted: () -> Unit) {
        // There is nothing to delete before loadTopic has set an id.
        if (topicId < 0) return
        state.onNext(LoadingState())
        val repo = router
        val id = topicId
        // The server delete runs first, and the local row is removed only after it completes, so a
        // failed API call leaves the cache untouched.
        val deletion = repo.api.deleteTopic(id).andThen(repo.forumStorage.topicDao.deleteById(id))
        val mainThread = AndroidSchedulers.mainThread()
        // On failure an error state is shown whose retry repeats the whole delete with the same
        // callback; on success onDeleted runs before the state goes idle.
        putDisposable(
            "deleteTopic",
            deletion.observeOn(mainThread).subscribeBy(onError = { e1: Throwable ->
                    state.onNext(ErrorState(e1, retryAction = { deleteTopic(onDeleted) }))
                }, onComplete = {
                    onDeleted()
                    state.onNext(NullState)
                })
        )
    }

    /**
     * Removes a comment from the full list of comments after it has been deleted.
     */
    fun removeComment(comment: Comment?) {
        // A null comment matches no item, so nothing is removed from the pager.
        val matchesComment = { other: Comment -> comment != null && other.id == comment.id }
        commentsFactory.removeWhere(matchesComment)
        val current = feedTopicLive.value
        val currentCount = current?.commentsCount
        // The count is lowered only when it holds a value; for example, 5 becomes 4.
        val c = currentCount?.value
        if (c != null) {
            currentCount?.postValue(c - 1)
        }
    }

    /**
     * Invokes [onLoaded] once the state has become idle.
     */
    fun waitUntilLoaded(onLoaded: () -> Unit) {
        // Fires once, on the first idle state; because state is a BehaviorSubject, an already idle
        // state fires at once.
        val idle = state.filter { it === NullState }.take(1L).observeOn(AndroidSchedulers.mainThread())
        addDisposable(idle.subscribe { onLoaded() })
    }

    /**
     * Flags the topic currently being viewed.
     */
    fun reportTopic() {
        // Reporting needs the loaded topic for its type as well as a valid id.
        val topic = feedTopicLive.value ?: return
        if (topicId < 0) return
        state.onNext(LoadingState())
        val repo = router
        val type = topic.type
        val id = topicId
        val report = repo.api.reportFeedItem(type, id)
        val mainThread = AndroidSchedulers.mainThread()
        // On error the retry action reports again; on completion the state returns to idle.
        putDisposable(
            "reportTopic",
            report.observeOn(mainThread).subscribeBy(onError = { e1: Throwable -> state.onNext(ErrorState(e1, retryAction = ::reportTopic)) }, onComplete = { state.onNext(NullState) })
        )
    }

    /**
     * Loads the requested topic, first the cached one and then the one from the API.
     */
    fun loadTopic(id: Long, refresh: Boolean) {
        // A refresh keeps the current screen instead of switching to the loading state.
        if (!refresh) {
            state.onNext(LoadingState())
        }
        topicId = id
        // The pager's anchorId is set to the same id, so the pager and the view model refer to one
        // topic.
        commentsFactory.anchorId = id
        val repo = router

        val cachedTopic = repo.forumStorage.topicDao.observeById(id)
        // Looks up the registered converter from LocalTopic to Feed; without one, loadTopic throws
        // IllegalStateException before subscribing to anything.
        val mapper = ConverterRegistry.converters.firstOrNull {
            it.inputType == LocalTopic::class && it.outputType == Feed::class
        } ?: throw IllegalStateException(
            "Mapper not found for: source=${LocalTopic::class.simpleName} target=${Feed::class.simpleName}"
        )
        // The cast is unchecked and relies on the input and output types matched above.
        @Suppress("UNCHECKED_CAST") val responseMapper = mapper as ResponseMapper<LocalTopic, Feed>
        val localSource = cachedTopic.map { responseMapper.map(it) }.toObservable()

        val remoteTopic = repo.api.getTopic(id)
        // Each of the latest comments is copied with ownerId set to the topic's id.
        val copied = remoteTopic.map { feed -> feed.copy(mLatestComments = feed.mLatestComments?.map { it.copy(ownerId = feed.id) }) }
        // The like state is then loaded and attached as likeData before the feed is emitted.
        val remoteSource = copied.flatMap { feed -> repo.likeRepository.loadLikeState(id, feed.type.strId).map { feed.apply { likeData = it } } }.toObservable()

        // Merge passes on the cached topic and the API result as each arrives, in either order, so
        // the view can be updated more than once.
        val topicUpdates = Observable.merge(localSource, remoteSource)

        // Every emitted topic sets the state to idle; an error from either source ends the stream,
        // is logged, and shows an error whose retry reloads with the same arguments.
        putDisposable(
            "topic",
            topicUpdates.subscribeBy(onError = { e1: Throwable ->
                    state.onNext(ErrorState(e1, retryAction = { loadTopic(id, refresh) }))
                    val logger = this.wrapClassName()
                    val s = "Error getting topic: $e1"
                    logger.discardSink.logError(s, e1)
                }, onNext = { feed: Feed ->
                    feedTopic.onNext(feed)
                    state.onNext(NullState)
                })
        )
    }

    /**
     * Posts a comment to the current topic.
     */
    fun postComment(comment: String) {
        // The trimmed copy only decides whether to send; the request below carries comment as
        // given.
        val trimmed = comment.trim().toString()
        if (trimmed.isBlank()) {
            return
        }
        // Marks a send in progress; doFinally clears the flag again on success, error or disposal.
        commentInFlight.onNext(true)
        val request = router.addComment(topicId, comment)
        val action = io.reactivex.functions.Action { commentInFlight.onNext(false) }
        addDisposable(
            request.doFinally(action).subscribeBy(onError = { e1: Throwable ->
                    errors.postValue(ErrorState(e1, null))
                }, onSuccess = { c: Comment ->
                    commentsFactory.insertItem(1, 0, c)
                    commentPosted.postValue(Unit)
                    commentInFlight.onNext(false)
                    val current = feedTopicLive.value
                    val currentCount = current?.commentsCount
                    val count = currentCount?.value
                    if (count != null) {
                        // The count rises only when it is known, for example 3 becomes 4; the new
                        // comment was already inserted at the top of the pager.
                        currentCount?.postValue(count + 1)
                    }
                })
        )
    }

    /**
     * Updates the like optimistically, then confirms with the server, restoring the earlier values
     * if that fails.
     */
    fun toggleLike() {
        val topic = feedTopicLive.value ?: return

        // Swap state.
        val liked = topic.liked.value ?: false
        // A missing like count is treated as zero.
        val likes = topic.likes.value ?: 0L
        topic.liked.postValue(!liked)
        // Example: with 7 likes and liked true, the topic shows 6 likes and not liked.
        topic.likes.postValue(if (liked) likes - 1 else likes + 1)

        // Call and error handling.
        val like = navigator.observeLikeState(topicId, topic.type.strId)
        // Once the like state arrives, the stored comments for the topic are refreshed, and the
        // chain completes with that Completable.
        val refresh = { _: LocalLike -> router.getStoredComments(topicId) }

        // Only errors are handled; on error, the values saved before the swap are posted back.
        putDisposable(
            "likeTopic",
            like.flatMapCompletable { refresh(it) }.subscribeBy(onError = { e1: Throwable ->
                    errors.postValue(ErrorState(e1, null))

                    // Undo state change on error.
                    topic.likes.postValue(likes)
                    topic.liked.postValue(liked)
                })
        )
    }
}
