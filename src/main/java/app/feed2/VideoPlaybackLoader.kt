package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Video

class VideoPlaybackLoader(private val repository: CommentRepository) : Lambda<bw.u<Video>>(
    1), Function1<Video, bw.u<Video>> {

  override fun invoke(baseVideo: Video): bw.u<Video> {
    return baseVideo.run {
      // A video with no type is looked up with an empty type id.
      pw.k_2(repository.likeRepository.observeLikeState(id, type?.strId ?: ""),
          VideoLikeSetter(baseVideo))
    }
  }
}
