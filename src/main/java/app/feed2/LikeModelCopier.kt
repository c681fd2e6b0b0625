/*
 * Ignores the content of the socket response and builds a new LocalLike from the captured one.
 * Every field is kept except isLiked, which is inverted, so true becomes false.
 */
package app.feed2

import app.feed.model.LocalLike
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.response.ToggleLikeResponse

class LikeModelCopier(val likeModel: LocalLike)
  : Lambda<LocalLike>(1), Function1<SocketResponse<ToggleLikeResponse>, LocalLike> {

  override fun invoke(response: SocketResponse<ToggleLikeResponse>): LocalLike {
    return likeModel.run { LocalLike(id, type, contentId, !isLiked, likeFetchTimer, typeId) }
  }
}
