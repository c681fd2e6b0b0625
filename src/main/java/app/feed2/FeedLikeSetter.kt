/*
 * Stores the given like on the feed object in place.
 */
package app.feed2

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.response.Feed

internal class FeedLikeSetter(private val feed: Feed) : Function1<LocalLike, Unit> {
    override fun invoke(like: LocalLike) {
        feed.likeData = like
    }
}
