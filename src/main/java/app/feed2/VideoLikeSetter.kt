package app.feed2

import likes.LikeData
import se.velrivik.pitch.model.entities.response.Video

class VideoLikeSetter(private val video: Video) : (LikeData) -> bw.u<*> {
    override fun invoke(localLike: LikeData): bw.u<*> {
        // Mutates the given video in place, then wraps that same instance.
        video.setLikeData(localLike)
        return bw.u.h(video)
    }
}
