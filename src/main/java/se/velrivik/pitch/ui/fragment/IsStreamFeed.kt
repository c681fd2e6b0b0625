/*
 * True only for feeds whose type is STREAM_AMG_VIDEO or STREAM_AMG_LIVE; every other type gives
 * false.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object IsStreamFeed : Function1<Feed, Boolean> {
    override fun invoke(feed: Feed) = listOf(Type.STREAM_AMG_VIDEO, Type.STREAM_AMG_LIVE).contains(feed.type)
}
