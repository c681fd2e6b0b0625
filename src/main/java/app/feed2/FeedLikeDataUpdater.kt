/*
 * Sets the like model on the captured feed in place and emits that same mutated feed instance as a
 * Single.
 */
package app.feed2

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.response.Feed

class FeedLikeDataUpdater(private val feed: Feed) :
    Function1<LocalLike, io.reactivex.Single<Feed>> {

    override fun invoke(likeModel: LocalLike): io.reactivex.Single<Feed> {
        feed.likeData = likeModel
        return io.reactivex.Single.just(feed)
    }
}
