/*
 * Predicate that keeps only feeds whose type is ARTICLE or TOPIC; every other type returns false.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object ArticleOrTopicFilter : (Feed) -> Boolean {
    override fun invoke(feed: Feed): Boolean {
        return feed.type == Type.ARTICLE || feed.type == Type.TOPIC
    }
}
