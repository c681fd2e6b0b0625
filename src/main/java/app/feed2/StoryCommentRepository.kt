/*
 * Loads story collections and card comments from the API, attaches the current user to stories and
 * caches collections by id. Both story loaders first complete
 * userRepository.currentUserObservable(), then zip the currentUser Single with the API call and
 * run attachUser on the result. currentUser caches the current-user request and is replaced after
 * a failure, so a later load repeats that request.
 */
package app.feed2

import android.content.Context
import api.PitchApi
import app.auth.AppAccountAuthenticator
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.tortavo.StoryPagingSource
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.model.entities.story.StoryStatus
import se.velrivik.pitch.utils.isHideCommentsEnabled
import app.channel.ChannelRepository
import app.sync2.StoryRepository

class StoryCommentRepository(
    context: Context,
    val api: PitchApi,
    authenticator: AppAccountAuthenticator,
    val gson: Gson,
    val storage: StoryRepository,
    val socketRepository: ChannelRepository,
    val likeRepository: LikeRepository,
    val userRepository: UserSessionRepository
) {

    sealed interface CommentEvent
    data class NewComment(val comment: Comment) : CommentEvent
    data class UpdateComment(val comment: Comment) : CommentEvent
    data class DeleteComment(val id: Long) : CommentEvent
    data class CommentErrorEvent(val error: ForzaException) : CommentEvent

    /**
     * Volatile so that the replacement set by ErrorRetryAction is seen by other threads.
     */
    @Volatile
    var currentUser: Single<User> = createUserStream()

    /**
     * Initialised after currentUser, so StoryPagingSource receives this with currentUser already
     * set; collectionsById below is still unassigned at this point.
     */
    val pagedSource = StoryPagingSource(this)

    val lifecycleObserver = pagedSource.createPagedList()


    /**
     * Plain mutable map filled from success callbacks; entries with the same id are overwritten
     * and this class never removes any.
     */
    val collectionsById: MutableMap<Long, StoryCollection> = mutableMapOf()


    // Cached user stream; a failure replaces it with a fresh one
    fun createUserStream(): Single<User> = api.getCurrentUser()
        .cache().doOnError(ErrorRetryAction(this))
    
    
    /**
     * The loaded collection overwrites any cached entry with the same id.
     */
    fun loadUserStories(userId: Long) =
        userRepository.currentUserObservable().andThen(
            Single.zip(
                currentUser,
                api.getStory(userId),
                BiFunction<User, StoryCollection, StoryCollection> { user, collection -> attachUser(user, collection) }
            )
        ).doOnSuccess { collectionsById[it.id] = it }

    /**
     * Like states for READY items load in parallel through flatMap; ignoreElements waits for all
     * of them before emitting the page, and any failure fails the whole Single.
     */
    fun loadStories(page: Int, perPage: Int): Single<DataResponse<StoryCollection>> =
        userRepository.currentUserObservable().andThen(
            Single.zip(
                currentUser,
                api.getStories(page, perPage),
                BiFunction<User, DataResponse<StoryCollection>, DataResponse<StoryCollection>> { user, response ->
                    // Attach the current user to every collection and its items and remember the collections
                    val list = response.data.toMutableList()
                    // Each collection is replaced in place; for example, a page of three
                    // collections gives three updated list entries and three map entries.
                    list.forEachIndexed { index, collection ->
                        val updated = attachUser(user, collection)
                        collectionsById[updated.id] = updated
                        list[index] = updated
                    }
                    // copy keeps the response's other fields and swaps in the updated list.
                    response.copy(data = list)
                }
            )
        ).flatMap { dataResponse ->
            Observable.fromIterable(dataResponse.data.map { it.items }.flatten())
                .filter { it.storyStatus == StoryStatus.READY }
                .flatMap { item -> likeRepository.loadLikeState(item.id, Type.STORY.strId).map(StoryLikeSetter(item)).toObservable() }
                .ignoreElements()
                .andThen(Single.just(dataResponse))
        }

    fun loadComments(
        page: Int,
        cardId: Long,
        perPage: Int
    ): Single<DataResponse<Comment>> =
        if (isHideCommentsEnabled()) {
            // When comments are hidden, no request is made and an empty page is returned.
            Single.just(DataResponse.empty<Comment>())
        } else {
            // Each page is mapped through CommentFeedIdMapper with the card id.
            api.getCardComments(cardId, page, perPage)
                .map(CommentFeedIdMapper(cardId))
        }

    /** The collection and each of its items with the current user attached. */
    private fun attachUser(user: User, collection: StoryCollection): StoryCollection {
        // Builds a new item list instead of mutating the collection; each item points back to the
        // passed-in collection, not to the copy returned below.
        val items = ArrayList<StoryItem>()
        for (item in collection.items) {
            items.add(
                item.copy(
                    mCurrentUser = user,
                    mStoryCollection = collection,
                    storyCollectionId = collection.id
                )
            )
        }
        return collection.copy(items = items, user = user)
    }
}
