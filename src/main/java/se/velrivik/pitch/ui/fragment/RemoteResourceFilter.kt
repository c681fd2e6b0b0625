/*
 * Predicate that keeps only feeds of type REMOTE_RESOURCE; every other type returns false.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object RemoteResourceFilter : (Feed) -> Boolean {
    override fun invoke(feed: Feed): Boolean {
        return feed.type == Type.REMOTE_RESOURCE
    }
}
