/*
 * Predicate that keeps only feeds of type YOUTUBE_VIDEO, for filtering feed lists.
 */
package se.velrivik.pitch.ui.fragment.series

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object YoutubeFeedFilter: (Feed) -> Boolean {
    override fun invoke(feed: Feed): Boolean = feed.type == Type.YOUTUBE_VIDEO
}
