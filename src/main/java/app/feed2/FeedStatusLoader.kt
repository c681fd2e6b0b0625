/*
 * Loads a feed's like state by its id and type string, then flatMaps the result through
 * FeedLikeApplier into a Single.
 */
package app.feed2

import io.reactivex.Single
import se.velrivik.pitch.model.entities.response.Feed

class FeedStatusLoader(
    private val feedRepository: CommentRepository
) : Function1<Feed, Single<Feed>> {
  override fun invoke(it: Feed) =
      feedRepository.likeRepository.loadLikeState(it.id, it.type.strId)
          .flatMap(FeedLikeApplier(it))
}
