package app.feed2

import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.Feed

class FeedStatusLoader(
    private val feedRepository: FeedRepository
) : Function1<Feed, Single<Feed>> {
  /**
   * Looks up like status by feed id and type string, then applies it to this same feed.
   */
  override fun invoke(it: Feed) =
      feedRepository.likeRepository.fetchLikeStatus(it.id, it.type.strId)
          .flatMap(FeedLikeStatusApplier(it))
}
