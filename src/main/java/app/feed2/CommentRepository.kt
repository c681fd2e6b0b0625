/*
 * Builds feed and comment requests against the remote API and posts new comments. Feed calls turn
 * the requested types and the app config into a type set, filter the response with the given
 * FeedFilter, and run only after the current-user Completable finishes. Comment lists get the id
 * of their owning feed copied into each comment. Posting waits for deviceRepository.search, then
 * merges the result into stored topic comments or hands it to CommentSubmitter. The stored-data
 * methods run DAO lookups on the io scheduler, pass each result to a helper that gets this
 * repository, and report only completion or error.
 */
package app.feed2

import api.ClubApi
import api.PitchApi
import api.PitchApi2
import app.channel.ChannelRepository
import app.sync2.FeedRepository as ForumStorage
import app.sync2.FeedRepositoryImpl as FeedStorage
import app.tortavo.CommentsHelper
import app.tortavo.FeedFilter
import app.tortavo.FeedsHelper
import com.google.gson.Gson
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.FilterTag
import se.velrivik.pitch.model.entities.request.CommentRequest
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.DynamicTag
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.TeamConfig
import se.velrivik.pitch.utils.isHideCommentsEnabled
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.utils.replaceElement

/**
 * Mappers, updaters and helpers get this instance and reach the APIs, stores and other
 * repositories through its fields.
 */
class CommentRepository(
    val api: PitchApi,
    private val apiWithTeamSlug: ClubApi,
    val apiV5: PitchApi2,
    val deviceRepository: FeedRepository,
    val storage: FeedStorage,
    internal val forumStorage: ForumStorage,
    val likeRepository: LikeRepository,
    private val userRepository: UserSessionRepository,
    val socketRepository: ChannelRepository,
    val gson: Gson,
) {

    /**
     * Marker type for comment results: an error, a new comment, an edited comment or a deleted
     * comment id.
     */
    interface CommentEvent
    data class CommentErrorEvent(val error: ForzaException) : CommentEvent
    data class NewComment(val comment: Comment) : CommentEvent
    data class UpdateComment(val comment: Comment) : CommentEvent
    data class DeleteComment(val id: Long) : CommentEvent

    /**
     * Both helpers are built with this during construction, and their LiveData is read once from
     * e().
     */
    private val commentsHelper = CommentsHelper(this)
    val commentsLiveData = commentsHelper.e()

    private val feedsHelper = FeedsHelper(this)
    val feedsLiveData = feedsHelper.e()

    /**
     * Types sent for a Type.ALL request. Being lazy, AppConfig is read on first use, not when the
     * repository is built. toSet drops the repeated REMOTE_RESOURCE entry. With remote resources
     * and YouTube on, the set is VIDEO, MATCH, LIVESTREAM, ARTICLE, REMOTE_RESOURCE,
     * YOUTUBE_VIDEO.
     */
    private val allTypes: Lazy<Set<Type>> = lazy {
        mutableListOf(
            Type.VIDEO,
            Type.MATCH,
            Type.LIVESTREAM,
            Type.ARTICLE,
        ).apply {
            if (AppConfig.featureConfig().remoteResourcesEnabled) add(Type.REMOTE_RESOURCE)
            if (AppConfig.brivoLixConfig().enabled) {
                addAll(listOf(Type.STREAM_AMG_VIDEO, Type.STREAM_AMG_LIVE))
            }
            if (AppConfig.videoConfig().youtubeEnabled) add(Type.YOUTUBE_VIDEO)
            if (AppConfig.featureConfig().remoteResourcesEnabled) add(Type.REMOTE_RESOURCE)
        }.toSet()
    }
    /**
     * Extra types for a VIDEO request. The list is empty when all three flags are off.
     */
    private val videoTypes: Lazy<List<Type>> = lazy {
        listOfNotNull(
            if (AppConfig.videoConfig().matchVideosEnabled) Type.MATCH_VIDEO else null,
            if (AppConfig.brivoLixConfig().enabled) Type.STREAM_AMG_VIDEO else null,
            if (AppConfig.videoConfig().youtubeEnabled) Type.YOUTUBE_VIDEO else null,
        )
    }
    /**
     * Extra type for a LIVESTREAM request, present only when that config is enabled.
     */
    private val liveStreamTypes: Lazy<List<Type>> = lazy {
        listOfNotNull(
            if (AppConfig.brivoLixConfig().enabled) Type.STREAM_AMG_LIVE else null,
        )
    }
    /**
     * Extra type for an ARTICLE request, present only when remote resources are enabled.
     */
    private val remoteTypes: Lazy<List<Type>> = lazy { listOfNotNull(if (AppConfig.featureConfig().remoteResourcesEnabled) Type.REMOTE_RESOURCE else null) }

    /**
     * Branches are tried in a fixed order: PREMIUM, then ALL, MATCH, VIDEO, LIVESTREAM, ARTICLE,
     * else the rest. The first match decides the whole request, so asking for VIDEO and ARTICLE
     * together follows only the VIDEO branch.
     */
    fun getFeed(
        feedOrder: Order,
        pageNumber: Int,
        per_page: Int,
        filter: FeedFilter?,
        vararg types: Type,
    ): io.reactivex.Single<DataResponse<Feed>> {
        // Tags of the requested types, skipping types with no tag and the ALL tag.
        val filterTags = types.filter { it.tag != null && it.tag != FilterTag.ALL }
            .map { it.tag!! }
            .toSet()
        var normalized = types.toSet()
        // No types given means the full feed.
        if (normalized.isEmpty()) {
            normalized = setOf(Type.ALL)
        }
        val currentUser = userRepository.currentUserObservable()
        // Premium ignores the other requested types and sends the premium type set with the flag
        // set to true.
        val requestFeed = if (normalized.contains(Type.PREMIUM)) {
            api.getFilteredFeed(
                Type.MATCH,
                Type.premiumAvailableTypesSet,
                filterTags,
                feedOrder,
                true,
                pageNumber,
                per_page
            )
        } else if (normalized.contains(Type.ALL)) {
            api.getFilteredFeed(
                Type.MATCH,
                allTypes.value,
                filterTags,
                feedOrder,
                null,
                pageNumber,
                per_page
            )
        } else if (normalized.contains(Type.MATCH)) {
            // Only this branch passes null as the first argument, and it sends the requested set
            // unchanged.
            api.getFilteredFeed(
                null,
                normalized.toSet(),
                filterTags,
                feedOrder,
                null,
                pageNumber,
                per_page
            )
        } else if (normalized.contains(Type.VIDEO)) {
            // Example: a request for VIDEO with match videos and YouTube on gives VIDEO,
            // MATCH_VIDEO, YOUTUBE_VIDEO before replaceElement runs. The trailing flag is true
            // only when MATCH_VIDEO was itself requested.
            val types_ = normalized.toMutableList().apply {
                addAll(videoTypes.value)
                replaceElement(Type.MATCH_VIDEO, Type.VIDEO)
            }
            api.getFilteredFeed(
                Type.MATCH,
                types_.toSet(),
                filterTags,
                feedOrder,
                null,
                pageNumber,
                per_page,
                if (normalized.contains(Type.MATCH_VIDEO)) true else null
            )
        } else if (normalized.contains(Type.LIVESTREAM)) {
            // Adds the enabled live-stream types to the requested ones.
            val types = normalized.toMutableList().apply {
                addAll(liveStreamTypes.value)
            }
            api.getFilteredFeed(
                Type.MATCH,
                types.toSet(),
                filterTags,
                feedOrder,
                null,
                pageNumber,
                per_page
            )
        } else if (normalized.contains(Type.ARTICLE)) {
            // Adds the remote-resource type, when enabled, to the requested ones.
            val types = normalized.toMutableList().apply {
                addAll(remoteTypes.value)
            }
            api.getFilteredFeed(
                Type.MATCH,
                types.toSet(),
                filterTags,
                feedOrder,
                null,
                pageNumber,
                per_page
            )
        } else {
            // No config-driven types are added here. Only the MATCH_VIDEO handling is applied, as
            // in the VIDEO branch.
            api.getFilteredFeed(
                Type.MATCH,
                normalized.toMutableList().replaceElement(Type.MATCH_VIDEO, Type.VIDEO).toSet(),
                filterTags,
                feedOrder,
                null,
                pageNumber,
                per_page,
                if (normalized.contains(Type.MATCH_VIDEO)) true else null
            )
        }
        val filteredFeed = requestFeed.map(FilteredFeedResponseMapper2(filter))
        // andThen subscribes to the feed request only after currentUser completes, so an error
        // there means no feed request is made.
        return currentUser.andThen(filteredFeed.flatMap(DataResponseMapper(this)))
    }

    fun getTagFeed(
        order: Order,
        pageNumber: Int,
        per_page: Int,
        tag: DynamicTag,
        filter: FeedFilter?,
    ): io.reactivex.Single<DataResponse<Feed>> {
        // A tag with a null tagId gives null here, which orEmpty turns into an empty tag set.
        // Otherwise the tag's name, not its id, is sent.
        val tags = tag.tagId?.let { setOf(tag.tagName) }
        val currentUser = userRepository.currentUserObservable()
        val tagFeed = api.getFeed(tags.orEmpty(), order, pageNumber, per_page, null)
        val filteredFeed = tagFeed.map(FilteredFeedResponseMapper2(filter))
        return currentUser.andThen(filteredFeed.flatMap(DataResponseMapper(this)))
    }

    fun getArticles(pageNumber: Int, articleId: Long, per_page: Int): io.reactivex.Single<DataResponse<Comment>> = api
        .getFeedComments(Type.ARTICLE, articleId, pageNumber, per_page)
        .map(CommentFeedIdMapper(articleId))

    fun getComments(
        feedType: Type,
        feedId: Long,
        pageNumber: Int,
        per_page: Int,
    ): io.reactivex.Single<DataResponse<Comment>> {
        // Each comment is copied with ownerId set to the requested feed id, and the response keeps
        // its other fields.
        return io.reactivex.internal.operators.single.SingleMap(api.getFeedComments(feedType, feedId, pageNumber, per_page)) { dataResponse: DataResponse<Comment> ->
            val comments = dataResponse.data.map { comment -> comment.copy(ownerId = feedId) }
            dataResponse.copy(data = comments)
        }
    }

    fun getTopicFeeds(
        order: Order,
        pageNumber: Int,
        per_page: Int,
    ): io.reactivex.Single<DataResponse<Feed>> {
        // Requests only TOPIC feeds. FeedsWithLatestComments then marks each feed's latest
        // comments as owned by that feed.
        val topics = apiV5.getForumTopics(order, pageNumber, per_page, Type.MATCH, setOf(Type.TOPIC), emptySet())
        val withComments = topics.map(FeedsWithLatestComments)
        return withComments.flatMap(DataResponseMapper(this))
    }

    fun getTopics(pageNumber: Int, id: Long, per_page: Int): io.reactivex.Single<DataResponse<Comment>> = api.getFeedComments(Type.TOPIC, id, pageNumber, per_page)
        .map(CommentFeedIdMapper(id))

    fun getVideos(pageNumber: Int, per_page: Int, id: Long, isLive: Boolean): io.reactivex.Single<DataResponse<Comment>> {
        val feedType = if (isLive) Type.LIVESTREAM else Type.VIDEO
        // With comments hidden, an empty response is returned at once and no request is made.
        if (isHideCommentsEnabled()) {
            return io.reactivex.Single.just(DataResponse.empty<Comment>())
        }
        return api.getFeedComments(feedType, id, pageNumber, per_page).map(CommentFeedIdMapper(id))
    }

    /**
     * deviceRepository.search must complete before the comment is posted, and an error there stops
     * the post.
     */
    fun addComment(feedId: Long, commentText: String): io.reactivex.Single<Comment> {
        val currentDevice = deviceRepository.search(commentText)
        val request = CommentRequest(commentText)
        val posted = currentDevice.andThen(api.postTopicComment(feedId, request))
        // The posted comment is given the topic's id as owner before it is merged with the stored
        // topic comments.
        val withFeedId = posted.map { comment: Comment -> comment.copy(ownerId = feedId) }
        return withFeedId.flatMap { comment: Comment ->
            val storedComments = forumStorage.topicDao.findByStandingId(feedId)
            // On success, CommentPrependUpdater gets the posted comment and this repository
            // together with the stored topic comments.
            val updated = storedComments.doOnSuccess(CommentPrependUpdater(comment, this))
            val mapped = updated.map(CommentSupplier(comment))
            // Falls back to the posted comment when updating the stored comments fails.
            mapped.onErrorReturn { comment }
        }
    }

    /**
     * Looks up a stored feed by id and passes it to LikeToggleStorer. ignoreElement leaves the
     * caller only completion or error.
     */
    fun getStoredComment(commentId: Long) = storage.feedDao.findByMatchId(commentId).doOnSuccess(LikeToggleStorer(this))
        .subscribeOn(Schedulers.io())
        .ignoreElement()

    /**
     * Same pattern for stored topic comments, with ToggleSubscriptionFunction run on the found
     * value.
     */
    fun getStoredComments(feedId: Long) = forumStorage.topicDao.findByStandingId(feedId)
        .subscribeOn(Schedulers.io())
        .doOnSuccess(ToggleSubscriptionFunction(this))
        .ignoreElement()

    /**
     * Same pattern on the feed store, with VoteToggleAction run on the found value.
     */
    fun getCachedComments(feedId: Long) = storage.feedDao.findByMatchId(feedId)
        .subscribeOn(Schedulers.io())
        .doOnSuccess(VoteToggleAction(this))
        .ignoreElement()

    /** Stores an article that was just created or edited, so the stored feed shows it. */
    fun onArticleSaved(feed: Feed) {
        // Fire and forget: the save runs without a result or error reaching the caller.
        storage.saveFeed(feed).subscribe()
    }

    /**
     * Copies the page and sets each latest comment's ownerId to the id of the feed that holds it.
     * A feed with null latest comments keeps null.
     */
    private object FeedsWithLatestComments : (DataResponse<Feed>) -> DataResponse<Feed> {
        override fun invoke(dataResponse: DataResponse<Feed>): DataResponse<Feed> = dataResponse.copy(
            data = ArrayList(dataResponse.data).mapIndexed { index, feed ->
                feed.copy(mLatestComments = feed.mLatestComments?.map {
                    it.copy(ownerId = feed.id)
                })
            }
        )
    }

    companion object {

        /**
         * Unlike addComment, this posts through the team-slug API with the current team slug and
         * gives the result to CommentSubmitter instead of the topic store.
         */
        @JvmStatic
        fun postComment(repository: CommentRepository, feedId: Long, commentText: String): io.reactivex.Single<Comment> {
            val apiVariant = TeamConfig.currentTeamSlug()
            val currentDevice = repository.deviceRepository.search(commentText)
            val request = CommentRequest(commentText)
            val posted = currentDevice.andThen(repository.apiWithTeamSlug.postComment(apiVariant, feedId, request))
            val withFeedId = posted.map { comment: Comment -> comment.copy(ownerId = feedId) }
            return withFeedId.flatMap(CommentSubmitter(repository, feedId))
        }
    }
}
