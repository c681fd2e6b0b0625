/*
 * Looks up the like state for the feed's id and type strId through the like repository. It then
 * flat-maps that state into FeedLikeApplier, so the result is the same feed with likeData set.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed

class FeedLikeToggler(private val likeService: SeriesRepository)
  : Lambda<io.reactivex.Single<Feed>>(1), Function1<Feed, io.reactivex.Single<Feed>> {

  override fun invoke(feed: Feed): io.reactivex.Single<Feed> {
    return io.reactivex.internal.operators.single.SingleFlatMap(feed.run {
      likeService.likeRepository.observeLikeState(id, type.strId)
    }, FeedLikeApplier(feed))
  }
}
