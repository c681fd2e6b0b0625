/*
 * Handles the response of a next-page load for PagedDataSource by advancing the owner's paging
 * cursors from the DataResponse, then returning the Completable that stores the page through
 * loadPrevPage.
 */
package app.paging

import se.velrivik.pitch.model.entities.response.DataResponse

class AfterLoadMapper(
    private val owner: PagedDataSource<Any?>
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
            // Input that is not a DataResponse throws ClassCastException, which RxJava delivers to
            // the subscriber's error handler.
            @Suppress("UNCHECKED_CAST")
            val dataResponse = it as DataResponse<Any?>
            owner.currentPage = dataResponse.pageNumber
            // Without an explicit nextPage the cursor advances by one, so page 4 gives nextPage 5.
            owner.nextPage = dataResponse.nextPage ?: (owner.currentPage + 1)
            dataResponse.prevPage?.let { it.toInt() }
            owner.lastPage = dataResponse.isLastPage
            return owner.localStorage.loadPrevPage(
            dataResponse.pageNumber,
            dataResponse.pageSize,
            dataResponse.data
        )
    }
}
