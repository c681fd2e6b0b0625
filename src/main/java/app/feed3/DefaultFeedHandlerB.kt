/*
 * Feed predicate that returns true for any feed given.
 */
package app.feed3

import se.velrivik.pitch.model.entities.response.Feed

internal object DefaultFeedHandlerB : Function1<Feed, Boolean> {

    override fun invoke(feed: Feed): Boolean {
        return true
    }
}
