package app.feed2

import android.content.Context
import api.AppApi
import app.auth.AppAccountAuthenticator
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.tortavo.StoryPagingSource
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.FeatureFlags
import app.channel.ChannelRepository
import app.sync2.StoryRepository

/**
 * Loads stories and card comments, and attaches the current user to stories before returning them.
 */
class StoryCommentRepository(
    context: Context,
    val api: AppApi,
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
     * Volatile because ErrorRetryAction replaces this stream from an error callback, and later
     * readers must see the new stream.
     */
    @Volatile
    var currentUser: Single<User> = createUserStream()

    val pagedSource = StoryPagingSource(this)

    val lifecycleObserver = pagedSource.lifecycleObserver()


    val collectionsById: MutableMap<Long, StoryCollection> = mutableMapOf()


    // Cached user stream; a failure replaces it with a fresh one
    fun createUserStream(): Single<User> = api.currentUser
        .cache().doOnError(ErrorRetryAction(this))
    
    
    fun loadUserStories(userId: Long) =
        userRepository.currentUserObservable().andThen(
            Single.zip(
                currentUser,
                api.getStory(userId),
                androidx.activity.u()
            )
        ).doOnSuccess(UserStoriesHandler(this))

    /**
     * Waits for currentUserObservable to complete, then fetches the user and page together. Items
     * that pass StoryItemFilter are loaded before the page is emitted, so any loader error fails
     * the whole page.
     */
    fun loadStories(page: Int, perPage: Int): Single<DataResponse<StoryCollection>> =
        userRepository.currentUserObservable().andThen(
            Single.zip(
                currentUser,
                api.getStories(page, perPage),
                BiFunction<User, DataResponse<StoryCollection>, DataResponse<StoryCollection>> { user, response ->
                    // Attach the current user to every collection and its items and remember the collections
                    val list = response.data.toMutableList()
                    // Each collection is replaced in the list. collectionsById keeps the latest
                    // copy per id, so a later page with the same id overwrites an earlier one.
                    list.forEachIndexed { index, collection ->
                        val items = ArrayList<StoryItem>()
                        for (item in collection.items) {
                            items.add(
                                item.copy(
                                    user = user,
                                    collection = collection,
                                    collectionId = collection.id
                                )
                            )
                        }
                        val updated = collection.copy(items = items, user = user)
                        collectionsById[updated.id] = updated
                        list[index] = updated
                    }
                    response.copy(data = list)
                }
            )
        ).flatMap { dataResponse ->
            Observable.fromIterable(dataResponse.data.map { it.items }.flatten())
                .filter(StoryItemFilter)
                .flatMap(StoryItemLoader(this))
                .ignoreElements()
                .andThen(Single.just(dataResponse))
        }

    fun loadComments(
        page: Int,
        cardId: Long,
        perPage: Int
    ): Single<DataResponse<Comment>> =
        if (FeatureFlags.isFlagEnabledF()) {
            // With the flag on, no request is made and callers always get an empty page.
            Single.just(DataResponse.empty())
        } else {
            api.getCardComments(cardId, page, perPage)
                .map(CardCommentsMapper(cardId))
        }

    
}
