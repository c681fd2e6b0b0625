package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed

class FeedLikeToggler(private val likeService: SeriesRepository)
  : Lambda<bw.u<Feed>>(1), Function1<Feed, bw.u<Feed>> {

  override fun invoke(feed: Feed): bw.u<Feed> {
    return pw.k_2(feed.run {
      // Looks up the like state by the feed's id and type id, then applies it to this same feed.
      likeService.likeRepository.observeLikeState(id, type.strId)
    }, FeedLikeApplier(feed))
  }
}
