package app.feed2

import app.feed.model.LocalLike
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed

class FeedLikeApplier(private val feed: Feed) : Lambda<bw.u<Feed>>(1), Function1<LocalLike, bw.u<Feed>> {
  override fun invoke(storedModel: LocalLike): bw.u<Feed> {
    // Mutates the captured feed in place, and the same instance is returned.
    feed.setLikeData(storedModel)
    return bw.u.h(feed)
  }
}
