/*
 * Predicate that keeps only feeds whose type is Type.TOPIC and rejects the rest.
 */
package app.discuss

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object TopicTypeFilter : (Feed) -> Boolean {
    override fun invoke(feed: Feed): Boolean {
        return feed.type == Type.TOPIC
    }
}
