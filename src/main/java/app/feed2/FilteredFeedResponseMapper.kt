/*
 * Keeps only the feeds the FeedFilter accepts, then sets each kept feed's latest comments to carry
 * that feed's own id as owner, and returns a response copy holding the new list.
 */
package app.feed2

import app.tortavo.FeedFilter
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed

class FilteredFeedResponseMapper(private val predicate: FeedFilter) : Function1<DataResponse<Feed>, DataResponse<Feed>> {
    override fun invoke(response: DataResponse<Feed>): DataResponse<Feed> {
        val filteredFeeds = response.data.filter { predicate(it) }.toMutableList()
        filteredFeeds.forEachIndexed { index, feed ->
            val filteredComments = feed.mLatestComments?.map { it.copy(ownerId = feed.id) }
            filteredFeeds[index] = feed.copy(mLatestComments = filteredComments)
        }
        return response.copy(data = filteredFeeds)
    }
}
