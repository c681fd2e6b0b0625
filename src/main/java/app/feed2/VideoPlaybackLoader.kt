/*
 * Loads the like state for a video by its id and type strId, passing an empty string when the type
 * is null. It then flat-maps that state into a VideoLikeSetter built around the same video.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Video

class VideoPlaybackLoader(private val repository: CommentRepository) : Lambda<io.reactivex.Single<Video>>(
    1), Function1<Video, io.reactivex.Single<Video>> {

  override fun invoke(baseVideo: Video): io.reactivex.Single<Video> {
    return baseVideo.run {
      repository.likeRepository.loadLikeState(id, type?.strId ?: "").flatMap(VideoLikeSetter(baseVideo))
    }
  }
}
