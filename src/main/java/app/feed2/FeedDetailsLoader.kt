/*
 * Adds playback details to a Video. A video without a type passes through unchanged. A typed video
 * fetches feed details from apiV5 by its type strId and id, and VideoWithMediaInfoMapper copies
 * the media fields in.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Video

class FeedDetailsLoader(private val repository: CommentRepository) : Lambda<io.reactivex.Single<Video>>(1), Function1<Video, io.reactivex.Single<Video>> {
  override fun invoke(baseVideo: Video): io.reactivex.Single<Video> {
    return when (baseVideo.type) {
      null                 -> io.reactivex.Single.just(baseVideo)
      else                 -> baseVideo.run {
        io.reactivex.internal.operators.single.SingleMap(repository.apiV5.getFeedDetails(type!!.strId, id),
            VideoWithMediaInfoMapper(this))
      }
    }
  }
}
