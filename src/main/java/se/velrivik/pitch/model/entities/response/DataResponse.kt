/*
 * Wraps one page of results from a paged API together with its paging metadata, and derives
 * neighbouring page numbers and an item offset from that metadata. mapData converts the items
 * while copying the metadata unchanged, so the paging properties still work on the result. merge
 * builds one page from two pages whose items may be of different types.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class DataResponse<out T>(
    @SerializedName("data") val data: List<T>,
    @SerializedName("page_number") val pageNumber: Int,
    @SerializedName("page_size") val pageSize: Int,
    @SerializedName("total_entries") val totalEntries: Int,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("updated_at") val updatedAt: String?) {

    /**
     * Items are mapped in order, so the list keeps its size and currentPosition stays the same.
     */
    fun <R> mapData(mapper: (T) -> R) =
            DataResponse(
                    data = this.data.map(mapper),
                    pageNumber = this.pageNumber,
                    pageSize = this.pageSize,
                    totalEntries = this.totalEntries,
                    totalPages = this.totalPages,
                    updatedAt = this.updatedAt)

    /**
     * Page 2 of 3 gives 3; page 3 of 3 gives null, which makes isLastPage true.
     */
    val nextPage get() = if (pageNumber < totalPages) pageNumber + 1 else null

    val prevPage get() = if (pageNumber == 1) null else pageNumber - 1

    /**
     * Uses this page's item count rather than pageSize; for example, page 3 holding 20 items gives
     * 40.
     */
    val currentPosition get() = (pageNumber - 1) * data.size

    val isLastPage get() = nextPage == null

    companion object {
        /**
         * Page 1 of 0 pages, so nextPage and prevPage are both null and isLastPage is true.
         */
        fun <T> empty() =
                DataResponse<T>(
                        data = listOf(),
                        pageNumber = 1,
                        pageSize = 0,
                        totalEntries = 0,
                        totalPages = 0,
                        updatedAt = null)

        // Keeps the earlier non-blank update time of the two responses
        @Throws(Exception::class)
        fun <T, U, R> merge(response1: DataResponse<T>,
                            response2: DataResponse<U>,
                            dataMergeFunc: io.reactivex.functions.BiFunction<List<T>, List<U>, List<R>>): DataResponse<R> {
            // The combiner runs first, and any exception it throws propagates. Page fields take
            // the maximum (pages 2 of 5 and 3 of 4 give page 3 of 5), totals are summed, pageSize
            // is the merged count, and update times compare as plain strings.
            val resultList = dataMergeFunc.apply(response1.data, response2.data)
            return DataResponse(
                    data = resultList,
                    pageNumber = Math.max(response1.pageNumber, response2.pageNumber),
                    pageSize = resultList.size,
                    totalEntries = response1.totalEntries + response2.totalEntries,
                    totalPages = Math.max(response1.totalPages, response2.totalPages),
                    updatedAt = if (response1.updatedAt.isNullOrBlank()) response2.updatedAt
                    else if (response2.updatedAt.isNullOrBlank()) response1.updatedAt
                    else if (response1.updatedAt > response2.updatedAt) response2.updatedAt else response1.updatedAt)
        }
    }
}
