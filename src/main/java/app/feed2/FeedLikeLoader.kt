/*
 * Loads a feed's like state by id and type, sets it on that feed, returning an Observable.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed

class FeedLikeLoader(val repository: CommentRepository) : Lambda<Any?>(1), (Feed) -> Any? {
	override fun invoke(feed: Feed): Any? =
		repository.likeRepository.loadLikeState(feed.id, feed.type.strId).map(FeedLikeUpdater(feed)).toObservable()
}
