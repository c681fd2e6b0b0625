/*
 * Stores each received LocalLike as the like data of the given feed.
 */
package app.feed2

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.response.Feed

class FeedLikeDataSetter(
    private val feed: Feed
) : Function1<LocalLike, Unit> {
  override fun invoke(it: LocalLike) {
    feed.likeData = it
  }
}
