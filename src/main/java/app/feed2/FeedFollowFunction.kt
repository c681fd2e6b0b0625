package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

class FeedFollowFunction(val target: CommentRepository) : (Feed) -> io.reactivex.Single<Feed> {
    /**
     * The feed is handed to FeedLikeApplier so the like state is applied to this same feed.
     */
    override fun invoke(feed: Feed): io.reactivex.Single<Feed> =
        target.likeRepository.loadLikeState(feed.id, feed.type.strId).flatMap(FeedLikeApplier(feed))
}
