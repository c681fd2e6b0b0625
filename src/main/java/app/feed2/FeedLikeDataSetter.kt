package app.feed2

import likes.LikeData
import se.velrivik.pitch.model.entities.response.Feed

class FeedLikeDataSetter(
    private val feed: Feed
) : Function1<LikeData, Unit> {
  /**
   * Mutates the feed in place rather than returning a copy.
   */
  override fun invoke(it: LikeData) {
    feed.likeData = it
  }
}
