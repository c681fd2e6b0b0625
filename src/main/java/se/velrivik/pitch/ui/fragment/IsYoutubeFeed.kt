/*
 * Matches only feeds whose type is YOUTUBE_VIDEO.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object IsYoutubeFeed : Function1<Feed, Boolean> {
    override fun invoke(feed: Feed) = feed.type == Type.YOUTUBE_VIDEO
}
