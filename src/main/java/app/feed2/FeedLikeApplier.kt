/*
 * Attaches a loaded LocalLike to the captured Feed by setting its likeData, then emits that same
 * Feed instance in a Single.
 */
package app.feed2

import app.feed.model.LocalLike
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed

class FeedLikeApplier(private val feed: Feed) : Lambda<io.reactivex.Single<Feed>>(1), Function1<LocalLike, io.reactivex.Single<Feed>> {
  override fun invoke(storedModel: LocalLike): io.reactivex.Single<Feed> {
    feed.likeData = storedModel
    return io.reactivex.Single.just(feed)
  }
}
