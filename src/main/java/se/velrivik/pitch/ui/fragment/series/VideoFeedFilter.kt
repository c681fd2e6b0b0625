/*
 * Predicate that keeps feeds whose type is VIDEO, LIVESTREAM or MATCH_VIDEO and rejects every
 * other type.
 */
package se.velrivik.pitch.ui.fragment.series

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object VideoFeedFilter: (Feed) -> Boolean {
    override fun invoke(feed: Feed): Boolean =
            feed.type in arrayOf(Type.VIDEO, Type.LIVESTREAM, Type.MATCH_VIDEO)
}
