/*
 * Saves a feed copy with its liked flag flipped and count adjusted, on the IO scheduler,
 * fire-and-forget.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import app.feed.model.LocalFeed

class LikeToggleStorer(val repository: CommentRepository) : Lambda<Unit>(1), (LocalFeed) -> Unit {
	override fun invoke(localFeed: LocalFeed) {
		val dao = repository.storage.feedDao
		// Example: liked with 5 likes becomes unliked with 4.
		dao.insert(localFeed.copy(mLiked = !localFeed.mLiked, mLikes = localFeed.mLikes + if (localFeed.mLiked) -1L else 1L))
			.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
	}
}
