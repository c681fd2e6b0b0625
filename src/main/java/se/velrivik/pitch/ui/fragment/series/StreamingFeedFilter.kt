/*
 * A predicate that is true only for feeds typed STREAM_AMG_VIDEO or STREAM_AMG_LIVE; the series
 * middle adapter uses it.
 */
package se.velrivik.pitch.ui.fragment.series

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object StreamingFeedFilter : (Feed) -> Boolean {
    override fun invoke(feed: Feed) = listOf(Type.STREAM_AMG_VIDEO, Type.STREAM_AMG_LIVE).contains(feed.type)
}
