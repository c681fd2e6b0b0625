/*
 * Writes each given like onto the captured feed in place, returning nothing.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed
import app.feed.model.LocalLike

class FeedLikeUpdater(val feed: Feed) : Lambda<Unit>(1), (LocalLike) -> Unit {
	override fun invoke(like: LocalLike) {
		feed.likeData = like
	}
}
