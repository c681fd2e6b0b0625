package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

class FeedFollowFunction(val target: CommentRepository) : (Feed) -> Any {
    /**
     * The feed is handed to FollowResultMapper so the toggle result is mapped for this same feed.
     */
    override fun invoke(feed: Feed): Any =
        io.reactivex.internal.operators.single.SingleFlatMap(target.api.toggleFollowFeed(feed.id, feed.type.strId), FollowResultMapper(feed))
}
