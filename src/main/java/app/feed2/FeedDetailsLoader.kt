package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Video

class FeedDetailsLoader(private val repository: CommentRepository) : Lambda<bw.u<Video>>(1), Function1<Video, bw.u<Video>> {
  override fun invoke(baseVideo: Video): bw.u<Video> {
    // Videos with no type skip the details request and pass through unchanged; type!! below relies
    // on this check.
    return when (baseVideo.type) {
      null                 -> bw.u.h(baseVideo)
      else                 -> baseVideo.run {
        pw.p_2(repository.apiV5.getFeedDetails(type!!.strId, id),
            VideoWithMediaInfoMapper(this))
      }
    }
  }
}
