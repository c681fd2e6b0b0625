/*
 * Filters a feed response, then sets the ownerId of each remaining feed's latest comments to that
 * feed's own id.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed

import app.tortavo.FeedFilter

internal class FilteredFeedResponseMapper2(private val predicate: FeedFilter?) : (DataResponse<Feed>) -> DataResponse<Feed> {

    override fun invoke(feed: DataResponse<Feed>): DataResponse<Feed> {
        // A null predicate falls back to AlwaysTrueFeedPredicate. The filtered list is made
        // mutable so items can be replaced in place.
        val filtered = feed.data.filter(predicate ?: AlwaysTrueFeedPredicate).toMutableList()
        filtered.forEachIndexed { i, l ->
            filtered[i] = l.copy(mLatestComments = l.mLatestComments?.map { it.copy(ownerId = l.id) })
        }
        return feed.copy(data = filtered)
    }
}
