/*
 * Sorts the feeds newest first by createdAt and puts them, as the data, into a copy of the series
 * response.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.series.SingleSeriesResponse

private class SeriesSortMapper(private val singleSeriesResponse: SingleSeriesResponse) : (List<Feed>) -> SingleSeriesResponse {

    override fun invoke(it: List<Feed>): SingleSeriesResponse {
        return singleSeriesResponse.copy(data = it.sortedWith(FeedCreatedAtComparator<Feed>()))
    }
}
