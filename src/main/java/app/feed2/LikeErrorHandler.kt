/*
 * Maps a like error to a Single: only wrong-state ToggleLikeErrors take another path.
 */
package app.feed2

import app.feed.model.LocalLike
import io.reactivex.Single
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.ToggleLikeError

class LikeErrorHandler(val like: LocalLike, val repository: LikeRepository) : Lambda<Single<*>>(1), (Throwable) -> Single<*> {
	override fun invoke(error: Throwable): Single<*> =
		if (error is ToggleLikeError && error.wrongStateError()) {
			// Passes the like's content id and type to fetchLikeStatus, then LikeWrongStateRetry
			// to g.
			LikeRepository.fetchLikeStatus(like.contentId, like.type, repository).g(LikeWrongStateRetry(repository))
		} else {
			Single.error<Any>(error)
		}
}
