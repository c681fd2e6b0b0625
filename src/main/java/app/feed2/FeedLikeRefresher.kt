/*
 * Loads the stored like state for a feed, keyed by its id and type strId, and writes it onto the
 * feed through FeedLikeSetter.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

internal class FeedLikeRefresher(private val repository: CommentRepository) : Function1<Feed, Any> {
    override fun invoke(feed: Feed): Any {
        val type = feed.type
        val like = repository.likeRepository.loadLikeState(feed.id, type.strId)
        // The items emitted are Unit; the feed itself is changed in place.
        return like.map { FeedLikeSetter(feed)(it) }
                .toObservable()
    }
}
