/*
 * Backs a video or livestream comment screen: it loads one video, exposes it with its loading
 * state, pages its comments, and handles likes, posted comments and live comment events.
 * updateCurrentVideo starts everything: it re-points the comment pager, sets loadState to loading,
 * fetches the video plus its playback and feed details, then publishes the video into currentVideo
 * and sets NullState. currentVideo drives premiumStatus and is read by toggleLike, postComment and
 * updateVideoDetails, so those return without effect until a video has been published. The list
 * state and comment counts are built by combining the pager's own loading, error, empty and count
 * streams.
 */
package app.match

import analytics.VideoAnalyticsEvents
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.feed.paging.FilteredCommentFeedPager
import app.feed2.CommentChannelObserver
import app.feed2.CommentRepository
import app.feed2.FeedDetailsLoader
import data.PostedCommentMapper
import app.feed2.VideoPlaybackLoader
import app.livedata.single.SingleLiveEvent
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import com.ajansnaber.goztepe.R
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.model.entities.response.content.FeedDetails
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.createWithOptionalOwner
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.isHideCommentsEnabled
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.toObservable
import se.velrivik.pitch.utils.wrapClassName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.Function3
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

class VideoCommentsViewModel constructor(app: Application) : ComponentDelegatingApplication(app) {
    private val currentVideo = BehaviorSubject.create<Video>()
    /**
     * Starts in LoadingState; NullState here means idle and loaded, which doWhenLoaded waits for.
     */
    private val loadState = BehaviorSubject.createDefault<ViewState>(LoadingState())
    private val isCommenting = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject, so observers only get errors raised after they subscribe.
     */
    private val errors = PublishSubject.create<Throwable>()
    val videoLiveData = currentVideo.createWithOptionalOwner()
    /**
     * Emits a state only after 400 ms without a newer one, so a LoadingState replaced by NullState
     * 100 ms later is never shown.
     */
    val loadStateLiveData = loadState.throttleWithTimeout(400L, TimeUnit.MILLISECONDS).createWithOptionalOwner()
    val isCommentingLiveData: ObservableLiveData<Boolean> = isCommenting.distinctUntilChanged().createWithOptionalOwner()

    init {
        BehaviorSubject.createDefault<ViewState>(NullState).distinctUntilChanged().createWithOptionalOwner()
    }

    val commentsDataSourceFactory = FilteredCommentFeedPager(router)
    // Paged comments, 10 per page
    val commentsPagedList = LivePagedListBuilder(commentsDataSourceFactory, PagedList.Config.Builder().setPageSize(10).build())
            .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
            .build()
    val commentPostedSubject = SingleLiveEvent<Boolean>()
    /**
     * Set by updateCurrentVideo and read later by VideoLoadedHandler and postComment to choose
     * livestream or video behaviour.
     */
    var isPremium: Boolean = false

    /**
     * The outer switchMap drops the previous video's polling whenever a new video is published.
     */
    val premiumStatus: ObservableLiveData<Boolean> =
            (currentVideo
                            .switchMap { video: Video ->
                                if (video.isPremium) {
                                    // Each one-second tick starts a new UserPremiumFlowFactory
                                    // stream and the switchMap cancels the one from the tick
                                    // before.
                                    Observable
                                            .interval(1L, TimeUnit.SECONDS) // make sure we check this premium status at least every 1 seconds
                                            .switchMap { UserPremiumFlowFactory(it) as Observable<Boolean> }
                                } else {
                                    // Non-premium videos report true once, and any error in the
                                    // chain also turns into true.
                                    Observable.just(true)
                                }
                            }).onErrorReturn { true }
                    .distinctUntilChanged()
                    .createWithOptionalOwner()

    /**
     * Order sets priority: loading beats error, which beats empty, so loading plus an error still
     * shows LoadingState.
     */
    val commentsUiState: ObservableLiveData<ViewState> = Observable
            .combineLatest(
                    commentsDataSourceFactory.loadingState, commentsDataSourceFactory.errorState, commentsDataSourceFactory.emptyObservable,
                    Function3<Boolean, Nullable2<Throwable>, Boolean, ViewState> { isLoading, error, isEmpty ->
                        when {
                            isLoading -> LoadingState()
                            // Retry invalidates the pager so the comment pages are loaded again.
                            error.value != null -> ErrorState(error.value!!, retryAction = commentsDataSourceFactory::invalidate)
                            isEmpty -> EmptyState(R.string.no_comments_yet)
                            else -> NullState
                        }
                    }
            )
            .distinctUntilChanged()
            .createWithOptionalOwner()

    /**
     * Zero sizes are dropped so an empty list seen before loading cannot replace a known count.
     */
    private val commentCount = (commentsPagedList.toObservable().map { it.value?.size ?: 0 }).filter(NonZeroFilter)

    /**
     * concat takes countOnLoad first and only switches to the paged size after countOnLoad
     * completes; an empty feed forces 0, so empty true with count 5 gives 0.
     */
    val commentCountLiveData: ObservableLiveData<Int> = Observable.combineLatest(
            commentsDataSourceFactory.emptyObservable,
            Observable.concat(commentsDataSourceFactory.countOnLoad, commentCount).distinctUntilChanged(),
            CommentCountCombiner
    ).distinctUntilChanged().createWithOptionalOwner()


    /** The player's own controls (fullscreen, back) show over the video. */
    val showControls = MutableLiveData(true)

    val refreshEnabled: MutableLiveData<Boolean> =  MutableLiveData(false)
    /**
     * Inverse of refreshEnabled: it starts true and becomes false once enableRefresh has posted
     * true.
     */
    val commentsRefreshing: LiveData<Boolean> = refreshEnabled.map(InvertBoolean)

    fun enableRefresh() {
        // postValue, so this may be called from any thread.
        refreshEnabled.postValue(true)
    }

    fun doWhenLoaded(action: () -> Unit) {
        // loadState replays its latest value, so if the state is already NullState the action runs
        // right away, once, on the main thread.
        addDisposable(loadState.filter(IdleStateCheck).take(1L).observeOn(AndroidSchedulers.mainThread()).subscribe { action() })
    }

    fun observeErrors(onError: (Throwable) -> Unit) {
        addDisposable(errors.observeOn(AndroidSchedulers.mainThread()).subscribe(onError))
    }

    fun updateCurrentVideo(videoId: Long, isPremium: Boolean) {
        this.isPremium = isPremium
        // Point the pager at the new video and reload it before the video itself arrives; premium
        // feeds are paged in reversed order.
        commentsDataSourceFactory.anchorId = videoId
        commentsDataSourceFactory.reversed = isPremium
        commentsDataSourceFactory.invalidate()
        loadState.onNext(LoadingState())
        val repository = router
        val api = repository.api
        // Premium ids are fetched as livestreams, others as videos.
        val videoSingle = if (isPremium) api.getLivestream(videoId) else api.getVideo(videoId)
        // The video is enriched with playback data, then with feed details, before any handler
        // sees it.
        val loadedVideo = videoSingle.flatMap(VideoPlaybackLoader(repository)).flatMap(FeedDetailsLoader(repository))
        // VideoLoadedHandler runs in doOnSuccess, before VideoLoadSuccessHandler publishes the
        // video and clears the loading state.
        putDisposable(
                "video",
                loadedVideo.doOnSuccess(VideoLoadedHandler()).subscribeBy(onError = VideoLoadErrorHandler(videoId, isPremium), onSuccess = VideoLoadSuccessHandler())
        )
    }

    fun toggleLike() {
        val video = currentVideo.value ?: return
        // Optimistic update: flip the like and adjust the count now, then undo both on failure,
        // e.g. unliked with 4 likes shows liked with 5 and goes back to unliked with 4 on error.
        val isLiked = video.isLiked().value ?: false
        val likeCount = video.likes.value ?: 0L
        video.isLiked().postValue(!isLiked)
        video.likes.postValue(if (isLiked) likeCount - 1L else likeCount + 1L)
        // A video without a type is sent as Type.VIDEO.
        val likeSingle = navigator.observeLikeState(video.id, video.type?.strId ?: Type.VIDEO.strId)
        putDisposable(
                "like",
                (likeSingle.flatMapCompletable { router.getStoredComment(video.id) }).subscribeBy(onError = { error: Throwable ->
                            wrapClassName().errorLogger.log(error.toString())
                            video.isLiked().postValue(isLiked)
                            video.likes.postValue(likeCount)
                        })
        )
    }

    fun updateVideoDetails(videoDetails: FeedDetails) {
        val video = currentVideo.value
        if (video != null) {
            // A null mediaInfo sets both playlistUrl and entryId to null on the copy.
            val newVideo = video.copy(playlistUrl = videoDetails.mediaInfo?.playlistUrl, entryId = videoDetails.mediaInfo?.externalPlayerCode)
            // Publish the updated video right away
            Single.just(newVideo).doOnSuccess {
                // Publishes the copy and wakes any thread waiting on currentVideo's monitor; this
                // runs on the subscribing thread, as observeOn only affects what follows.
                currentVideo.onNext(newVideo)
                synchronized(currentVideo) {
                    (currentVideo as java.lang.Object).notify()
                }
            }.observeOn(Schedulers.io()).subscribe()
            // Marks loading finished, which releases doWhenLoaded actions.
            loadState.onNext(NullState)
        }
    }


    fun postComment(text: String) {

        // Guards: blank text, comments hidden, no loaded video, or a post already in flight all
        // skip posting.
        if (text.isBlank()) {
            return
        }
        if (isHideCommentsEnabled()) {
            return
        }
        val video = currentVideo.value ?: return
        if (isCommenting.value == true) {
            return
        }
        isCommenting.onNext(true)
        // Saved so PostCommentErrorHandler can restore the commented flag if the post fails.
        val previousIsCommentingValue = video.isCommented().value ?: false
        video.isCommented().postValue(true)
        val repository = router
        val videoId = video.id
        // The id and premium flag are captured now, so a later updateCurrentVideo cannot redirect
        // this post.
        val premium = isPremium
        val addCommentSingle = if (isHideCommentsEnabled()) {
            Single.error<Comment>(UnsupportedOperationException("Comments are not supported"))
        } else {
            val api = repository.api
            // The search call must complete before the comment is posted; premium videos post to
            // the livestream endpoint.
            val postSingle = repository.deviceRepository.search(text).andThen(
                    if (premium) api.postLivestreamComment(videoId, CommentRequest(text))
                    else api.postVideoComment(videoId, CommentRequest(text))
            )
            postSingle.map(PostedCommentMapper(videoId))
        }


        // doFinally clears isCommenting on both success and error, which re-enables postComment.
        putDisposable(
                "postComment",
                (addCommentSingle.doFinally { isCommenting.onNext(false) }).subscribeBy(onError = PostCommentErrorHandler(video, previousIsCommentingValue), onSuccess = CommentPostedHandler(video))
        )
    }

    private inner class CommentPostedHandler(private val video: Video) : (Comment) -> Unit {

        override fun invoke(comment: Comment) {

            // Only videos that belong to a series are tracked.
            if (video.hasSeries) VideoAnalyticsEvents.commentOnSeries.track(androidx.activity.u.h)
            // Insert the posted comment at the top of the list
            with(commentsDataSourceFactory) {
                // Index 0 of the first page, so the new comment shows at the top without
                // reloading.
                this.insertItem(firstPage, 0, comment)
            }


            commentPostedSubject.postValue(true)
        }

    }

    private object CommentCountCombiner : (Boolean, Int) -> Int {
        override fun invoke(isEmpty: Boolean, commentCount: Int): Int {
            // An empty feed overrides any count, so the visible number is 0.
            return if (isEmpty) 0 else commentCount
        }

    }

    inner class VideoLoadSuccessHandler : (Video) -> Unit {

        /**
         * Publishing the video restarts premiumStatus, and NullState marks loading as done.
         */
        override fun invoke(video: Video) {
            currentVideo.onNext(video)
            loadState.onNext(NullState)
        }
    }

    internal inner class VideoLoadErrorHandler(val videoId: Long, val isPremium: Boolean) : (Throwable) -> Unit {

        override fun invoke(exception: Throwable) {
            //handle failed to load videos
            loadState.onNext(ErrorState((exception), retryAction = { updateCurrentVideo(videoId, isPremium) }))
        }
    }

    object InvertBoolean : (Boolean) -> Boolean {
        override fun invoke(refreshEnabled: Boolean): Boolean {
            return !refreshEnabled
        }
    }

    /**
     * Typed as Any to fit doOnSuccess, so the cast below assumes the loaded value is a Video.
     */
    inner class VideoLoadedHandler : (Any) -> Unit {
        //join socket channel for video comments

        override fun invoke(video: Any) {
            video as Video

            // Live comments over the socket are joined only for premium loads whose video has a
            // socketChannel; otherwise putDisposable receives null.
            if (isPremium) {
                val disposable = video.socketChannel?.let { socketChannel ->
                    val repository = router
                    // Subscribes on the IO scheduler and passes each event, cast to CommentEvent,
                    // to SocketEventHandler; errors are only logged.
                    repository.socketRepository
                            .subscribeChannel(socketChannel, null, CommentChannelObserver(repository))
                            .subscribeOn(Schedulers.io())
                            .subscribe({ SocketEventHandler(this@VideoCommentsViewModel)(it as CommentRepository.CommentEvent) }, { wrapClassName().errorLogger.log(it.toString()) })
                }
                putDisposable("observe_video_comments", disposable)
            }

        }


    }

    private object NonZeroFilter : ((Int) -> Boolean) {
        override fun invoke(p1: Int): Boolean {
            return p1 != 0
        }
    }



   private inner class PostCommentErrorHandler(private val video: Video, private val wasCommented: Boolean) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            // Notifies observeErrors subscribers, undoes the optimistic commented flag and shows
            // the error message as a toast.
            errors.onNext(error)
            video.isCommented().postValue(wasCommented)
            appContext.showToastOnMain(1, appContext.getErrorMessage(error))
        }
    }
    private object IdleStateCheck : ((ViewState) -> Boolean) {
        override fun invoke(it: ViewState): Boolean {
            // Identity check, so only the NullState singleton counts as idle.
            return it === NullState
        }
    }



}
