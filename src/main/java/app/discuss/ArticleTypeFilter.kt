/*
 * Filter that keeps only feed entries whose type is ARTICLE.
 */
package app.discuss

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type

object ArticleTypeFilter : (Feed) -> Boolean {
    override fun invoke(feed: Feed): Boolean {
        return feed.type == Type.ARTICLE
    }
}
