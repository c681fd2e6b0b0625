/*
 * Fetches pages of series from the API and converts each DataResponse of SeriesResponse into one
 * of Series, keeping the paging fields. A paging source over this repository and its paged list
 * are built at construction.
 */
package app.feed2

import api.PitchApi
import app.sync2.SeriesRepository as SeriesLocalStorage
import app.tortavo.SeriesPagingSource
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.series.Series
import se.velrivik.pitch.model.entities.series.SeriesResponse
import se.velrivik.pitch.model.entities.series.toSeriesList

class SeriesRepository(
    val api: PitchApi,
    val storage: SeriesLocalStorage,
    val likeRepository: LikeRepository
) {

    /**
     * Initializers run in declaration order, so seriesPager must stay above lifecycleState, which
     * calls createPagedList on it.
     */
    val seriesPager = SeriesPagingSource(this)
    val lifecycleState = seriesPager.createPagedList()

    fun getSeries(page: Int, limit: Int): io.reactivex.Single<DataResponse<Series>> {
        return api.getSeries(page, limit)
            .map(SeriesPageMapper)
    }

    /**
     * Only data is converted with toSeriesList; page number, size, totals and updatedAt are copied
     * as they are.
     */
    object SeriesPageMapper : (DataResponse<SeriesResponse>) -> DataResponse<Series> {
        override fun invoke(response: DataResponse<SeriesResponse>): DataResponse<Series> {
            return DataResponse(
                response.data.toSeriesList(),
                response.pageNumber,
                response.pageSize,
                response.totalEntries,
                response.totalPages,
                response.updatedAt
            )
        }
    }
}
