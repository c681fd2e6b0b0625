/*
 * Holds the state for a story screen and its comment sheet, built from Rx subjects turned into
 * LiveData. Pushing a collection into collections and an item into selectedItemSubject drives the
 * item position, the item count and currentItem; the position stream also reports the item as
 * viewed. loadComments must run before the comment list pages or receives socket events, since it
 * sets the pager's story id and opens the channel subscription. Sheet visibility, expansion and
 * the liked flag combine through mediators into ready, canComment and canLike. Liking and posting
 * update the local copies first and then call the repository held in toolbarBinder.
 */
package app.match

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ajansnaber.goztepe.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.livedata.single.SingleLiveEvent
import app.feed.paging.StoryItemCommentPager
import app.preferences.AppPreferences
import repository.CommentEventParser
import data.PostedCommentMapper
import app.sync2.StoryRepository
import app.feed2.StoryCommentRepository
import repository.StoryViewCombiner
import repository.StoryViewUpdater
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.Nullable2
import androidx.lifecycle.distinctUntilChanged
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showToastOnMain
import se.velrivik.pitch.utils.toLiveData
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState

class StoryViewModel2(app : Application) : ComponentDelegatingApplication(app) {

    // Facts
    val collections = BehaviorSubject.create<Nullable2<StoryCollection>>()
    /**
     * Stays 0 until loadComments pushes the story id whose comments are shown.
     */
    val page = BehaviorSubject.createDefault(0L)
    /**
     * Set to true before a comment request and back to false in doFinally, whether the request
     * succeeds or fails.
     */
    val isSending = BehaviorSubject.createDefault(false)
    val refreshSignal = SingleLiveEvent<Unit>()

    /**
     * While true, commentsEnabled follows the overlay preference; once false, comments stay
     * enabled whatever the preference says.
     */
    @Volatile
    var initialLoad = true

    /**
     * Lazy, so the preference stream is first read when loadComments subscribes to it.
     */
    val prefs by lazy { AppPreferences.getInstance(appContext).isStoriesOverlayShown.asObservable() }

    @JvmField
    val commentsEnabled = MutableLiveData<Boolean>(true)

    val sendingState = isSending.distinctUntilChanged().toLiveData()

    val storyCommentsDataSourceFactory = StoryItemCommentPager(toolbarBinder)
    /**
     * Pages hold 10 comments; inserts and removals on the factory change what this list shows.
     */
    val comments = LivePagedListBuilder(storyCommentsDataSourceFactory, PagedList.Config.Builder().setPageSize(10).build()).build()

    val hasComments = storyCommentsDataSourceFactory.emptyObservable.map { !it }.toLiveData()

    // UI
    val storyCollectionLive: LiveData<StoryCollection?> = collections.distinctUntilChanged().toLiveData().map { it.value }
    val selectedItemSubject = BehaviorSubject.create<Nullable2<StoryItem>>()

    // 1-based position of the selected item in its collection, null when it is not part of it
    val itemIndex = Observable.combineLatest(collections, selectedItemSubject,
        BiFunction<Nullable2<StoryCollection>, Nullable2<StoryItem>, Nullable2<Int>> { collectionValue, itemValue ->
            val index = collectionValue.value?.items?.indexOfFirst {
                val selected = itemValue.value
                selected != null && it.id == selected.id
            } ?: -1
            // A view is reported only when the selected item is in the collection and canAccess is
            // true; it runs on every emission of either subject, even when the position is
            // unchanged.
            if (index >= 0) {
                val collection = collectionValue.value
                if (collection != null) {
                    val item = itemValue.value
                    if (item != null && item.canAccess) {
                        val collectionId = collection.id
                        val itemId = item.id
                        val repository = toolbarBinder
                        val viewed = (
                            Single.zip(
                                repository.currentUser,
                                repository.api.viewStoryItem(collectionId, itemId),
                                StoryViewCombiner(repository, collectionId)
                            )
                        ).subscribeOn(Schedulers.io())
                        // The view call is tied to the ViewModel's disposables, and its errors are
                        // ignored.
                        addDisposable(viewed.flatMap(StoryViewUpdater(repository, itemId)).subscribeBy(onError = {}, onSuccess = {}))
                    }
                }
            }
            // Converts to 1-based, so in items [a, b, c] with b selected, index 1 gives 2; -1
            // gives null.
            Nullable2(if (index < 0) null else index + 1)
        }).distinctUntilChanged().toLiveData().map { it.value }
    /**
     * Null when there is no collection or its items are null.
     */
    val itemCount = collections.map { Nullable2(it.value?.items?.size) }.distinctUntilChanged().toLiveData().map { it.value }

    init {
        // state of the comment list; the resulting LiveData is not kept
        Observable.combineLatest(
            storyCommentsDataSourceFactory.loadingState,
            storyCommentsDataSourceFactory.errorState,
            storyCommentsDataSourceFactory.emptyObservable,
            Function3<Boolean, Nullable2<Throwable>, Boolean, ViewState> { isLoading, error, empty ->
                val throwable = error.value
                // The order sets priority: loading hides an error, and an error hides the empty
                // state.
                when {
                    isLoading -> LoadingState()
                    // Retrying invalidates the factory so that the pages load again.
                    throwable != null -> ErrorState(throwable, retryAction = storyCommentsDataSourceFactory::invalidate)
                    empty -> EmptyState(R.string.no_comments_yet)
                    else -> NullState
                }
            }
        ).distinctUntilChanged().toLiveData()
    }

    @JvmField
    val currentItem = selectedItemSubject.toLiveData().map { it.value }.distinctUntilChanged()

    val sheetVisible = MutableLiveData(false)

    /** The comment keyboard's toggle: the story detail's keyboard button flips it and shows its icon from it. */
    @JvmField
    val keyboardRequested = MutableLiveData(false)

    /**
     * Follows the sheet's visibility, but any change of the current item resets it to false until
     * the sheet is shown again.
     */
    val ready = MediatorLiveData<Boolean>().apply {
        addSource(sheetVisible) { postValue(it) }
        addSource(currentItem.distinctUntilChanged()) { postValue(false) }
    }
    @JvmField
    val notLoading = ready.map { !it }
    val expandedSubject = BehaviorSubject.createDefault(true)

    /**
     * True only when the sheet is collapsed and ready. With expanded false and the sheet shown,
     * ready is true, notLoading is false, and this posts true.
     */
    val canComment = MediatorLiveData<Boolean>().apply {
        addSource(expandedSubject.map { !it }.toLiveData()) {
            // An unset notLoading counts as ready here.
            postValue(!(notLoading.value ?: false) && it)
        }
        addSource(notLoading) {
            // An empty expansion subject counts as expanded, which blocks commenting.
            postValue(!(expandedSubject.value ?: true) && !it)
        }
    }
    val liked = MutableLiveData(true)

    /** Whether the story's progress timer runs; ProgressHideHandler stops it. */
    val timerEnabled = MutableLiveData(true)
    /**
     * True only when liking is known and comments cannot be written; a null canComment or liked
     * yields false.
     */
    val canLike = MediatorLiveData<Boolean>().apply {
        addSource(canComment) { postValue(!it && true == liked.value) }
        addSource(liked) { postValue(false == canComment.value && true == it) }
    }
    /**
     * Recomputed only when notLoading changes, using whatever currentItem holds at that moment.
     */
    val showPromo = notLoading.map { currentItem.value?.promoTitle != null && it }

    fun showSheet() {
        sheetVisible.postValue(true)
    }

    /** Whether the story's sound is off; the story detail shows its muted mark from it. */
    @JvmField
    val isMuted = MutableLiveData(false)

    /** The comment the sheet opens at (null: the list's top); picking one shows the comments sheet. */
    val selectedComment = MutableLiveData<Comment?>()

    /**
     * Stores the target comment before opening the sheet, so the sheet can read it when it
     * appears.
     */
    fun selectComment(comment: Comment?) {
        selectedComment.postValue(comment)
        showSheet()
    }

    /**
     * Returns the item after the current one, not the current item. With ids [5, 7, 9]: current 7
     * gives 9, current 9 gives null, and an id not in the list (0 when nothing is selected) gives
     * the last item, 9. Fewer than two items gives null.
     */
    fun currentItemOrNull(): StoryItem? {
        val id = currentItem.value?.id ?: 0L

        collections.value?.value?.let {
            val items = it.items ?: return null
            if (items.size < 2) {
                return null
            }
            val index = items.indexOfFirst {
                id == it.id
            }
            return when {
                index < 0 -> items.last()
                else -> items.getOrNull(index + 1) ?: return null
            }
        }
        return null
    }

    /**
     * A null value toggles, so true becomes false; an explicit value is stored as it is.
     */
    fun setExpanded(value: Boolean?) = expandedSubject.onNext(value ?: !(expandedSubject.value ?: false))

    /**
     * Blank text and a missing current item are ignored without a request.
     */
    fun postComment(text: String) {
        if (text.isBlank()) {
            return
        }
        val item = currentItem.value ?: return
        val id = item.id
        isSending.onNext(true)
        val request = CommentRequest(text)
        // The mapper gets the item id, which ties the posted comment to that item.
        val posted = toolbarBinder.api.postFeedCardComment(id, request).map(PostedCommentMapper(id))
        // On success the new comment goes to position 0 of the first page; errors show a toast
        // with the error message.
        putDisposable("comment", posted.doFinally { isSending.onNext(false) }.subscribeBy(
            onError = { appContext.showToastOnMain(1, appContext.getErrorMessage(it)) },
            onSuccess = { comment ->
                storyCommentsDataSourceFactory.insertItem(storyCommentsDataSourceFactory.firstPage, 0, comment)
                when (item.type) {
                    StoryType.STORY -> {
                    }
                    else -> {
                    }
                }
            }
        ))
    }

    /**
     * Points both the page subject and the pager at the story, then re-subscribes to the
     * preference under a fixed key.
     */
    @SuppressLint("RestrictedApi")
    fun loadComments(commentStoryId: Long, commentText: String?) {
        page.onNext(commentStoryId)
        storyCommentsDataSourceFactory.storyItemId = commentStoryId

        putDisposable("check_prefs", prefs.subscribeBy(onNext = {
            commentsEnabled.postValue(!initialLoad || it)
        }))

        // commentText is used as the socket channel name; when it is null, no channel is opened
        // and null is stored under the observe_comments key.
        val disposable = commentText?.let {
            val repository = toolbarBinder
            repository.socketRepository.subscribeChannel(it, null, CommentEventParser(repository))
                .subscribeOn(Schedulers.io())
                .subscribe(::handleCommentEvent)
        }

        putDisposable("observe_comments", disposable)
    }

    /**
     * Applies socket events to the paged list: new comments at the top of the first page,
     * deletions by id, updates by matching id.
     */
    private fun handleCommentEvent(event: Any) {
        when (event) {
            is StoryCommentRepository.NewComment -> {
                storyCommentsDataSourceFactory.insertItem(storyCommentsDataSourceFactory.firstPage, 0, event.comment)
                // Tells observers a comment arrived, for example so that they can scroll to it.
                refreshSignal.postValue(Unit)
            }
            is StoryCommentRepository.DeleteComment -> {
                storyCommentsDataSourceFactory.removeWhere {
                    event.id == it.id
                }
            }
            is StoryCommentRepository.UpdateComment -> {
                // The replacement keeps the id of the comment it updates.
                storyCommentsDataSourceFactory.updateWhere({
                    event.comment.id == it.id
                }, event.comment)
            }
            is StoryCommentRepository.CommentErrorEvent -> logger().error.logError("Socket error", event.error)
        }
    }

    /**
     * Optimistic like toggle: it flips liked and adjusts likes on every copy of the item, both
     * cached and paged, and rolls them back if the request fails.
     */
    fun toggleLike() {
        val collection = collections.value?.value ?: return
        val collectionId = collection.id
        val item = currentItem.value ?: return
        val type = item.type ?: return
        // Stops when the liked state is unknown, since the counter direction depends on it.
        item.liked.value ?: return
        val repository = toolbarBinder
        // Keeps only the paged collections that match the collection id and contain the item, so
        // the following first() finds the item in each.
        val collections = repository.lifecycleObserver.value
            ?.filter { it != null && it.id == collectionId && it.items.any { it.id == item.id } }
            ?: emptyList()
        val pagedInstances = collections.flatMap {
            listOf(it!!.items.first { it.id == item.id })
        }
        val cachedInstances = repository.collectionsById[collectionId]?.items?.let { items ->
            listOf(items.first { it.id == item.id })
        } ?: emptyList()
        // Cached copies come first; this order indexes likedValues and currentValues, so the
        // rollback restores the matching copy.
        val instances = cachedInstances + pagedInstances
        val likedValues = instances.map { it.liked.value ?: false }

        // Each copy's old count is kept. Example: likes 10 with liked true posts 9 and false; a
        // failure restores 10 and true.
        val currentValues = instances.map {
            val old = it.likes.value ?: 0L

            it.likes.postValue(
                if (it.liked.value == true) {
                    old - 1
                } else {
                    old + 1
                }
            )
            it.liked.postValue(!(it.liked.value ?: false))

            old
        }

        // Only completion or error matters; the emitted like state is discarded, and errors are
        // handled solely by the rollback.
        putDisposable("like", repository.likeRepository.observeLikeState(item.id, Type.STORY.strId)
            .ignoreElement()
            .doOnError {
                instances.forEachIndexed { index, storyItem ->
                    storyItem.likes.postValue(currentValues[index])
                    storyItem.liked.postValue(likedValues[index])
                }
            }
            .subscribeBy(onError = {}))
    }
}
