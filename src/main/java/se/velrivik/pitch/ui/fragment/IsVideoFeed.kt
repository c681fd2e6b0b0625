/*
 * Treats a feed as video when its type is VIDEO, LIVESTREAM or MATCH_VIDEO; any other type is not.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object IsVideoFeed : Function1<Feed, Boolean> {
    override fun invoke(feed: Feed) = listOf(Type.VIDEO, Type.LIVESTREAM, Type.MATCH_VIDEO).contains(feed.type)
}
