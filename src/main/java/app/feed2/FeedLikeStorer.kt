/*
 * Sets a given like on the captured feed and returns that same feed wrapped in a Single.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed
import app.feed.model.LocalLike
import io.reactivex.Single

class FeedLikeStorer(val feed: Feed) : Lambda<Single<Feed>>(1), (LocalLike) -> Single<Feed> {
	override fun invoke(likeModel: LocalLike): Single<Feed> {
		feed.likeData = likeModel
		return Single.just(feed)
	}
}
