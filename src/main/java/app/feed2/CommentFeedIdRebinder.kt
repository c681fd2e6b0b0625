/*
 * Copies a feed, setting ownerId of each latest comment to the given feedId; a null comment list
 * stays null.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Feed

class CommentFeedIdRebinder(private val feedId: Long) :
    Function1<Feed, Feed> {
    override fun invoke(feed: Feed): Feed {
        return feed.copy(mLatestComments = feed.mLatestComments?.map {
            it.copy(ownerId = feedId)
        })
    }
}
