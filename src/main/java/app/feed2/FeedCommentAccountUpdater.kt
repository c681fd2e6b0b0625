/*
 * Copies a feed, giving each latest comment ownerId accountId; a null list stays null.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Feed

class FeedCommentAccountUpdater(val accountId: Long) : Lambda<Feed>(1), (Feed) -> Feed {
	override fun invoke(feed: Feed): Feed =
		feed.copy(mLatestComments = feed.mLatestComments?.map { it.copy(ownerId = accountId) })
}
