package app.feed2

import api.ApiService
import paging.SeriesPager
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.series.Series
import se.velrivik.pitch.model.entities.series.SeriesResponse
import se.velrivik.pitch.model.entities.series.toSeriesList
import storage.SeriesLocalStorage

class SeriesRepository(
    val api: ApiService,
    val storage: SeriesLocalStorage,
    val likeRepository: LikeRepository
) {

    /**
     * Properties initialise in declaration order. seriesPager receives this before lifecycleState
     * is set, and lifecycleState needs seriesPager to already exist.
     */
    val seriesPager = SeriesPager(this)
    val lifecycleState = seriesPager.createState()

    fun getSeries(page: Int, size: Int): io.reactivex.Single<DataResponse<Series>> {
        return api.getSeries(page, size)
            .i { SeriesPageMapper(it) }
    }

    object SeriesPageMapper : (DataResponse<SeriesResponse>) -> DataResponse<Series> {
        /**
         * Only data is converted. Page number, page size, totals and updatedAt are copied
         * unchanged.
         */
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
