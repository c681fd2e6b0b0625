/*
 * Writes the like into the given video when invoke runs, not on subscription, and returns that
 * same video in a Single.
 */
package app.feed2

import app.feed.model.LocalLike
import se.velrivik.pitch.model.entities.response.Video

class VideoLikeSetter(private val video: Video) : (LocalLike) -> io.reactivex.Single<Video> {
    override fun invoke(localLike: LocalLike): io.reactivex.Single<Video> {
        video.setLikeData(localLike)
        return io.reactivex.Single.just(video)
    }
}
