/*
 * Returns the value that the given FeedIdProperty reads from a feed, untyped.
 */
package app.feed3

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.series.FeedIdProperty

internal class FeedPropertyGetter(private val feedProperty: FeedIdProperty) : (Feed) -> Any? {

    override fun invoke(feed: Feed): Any? {
        return feedProperty.get(feed)
    }
}
