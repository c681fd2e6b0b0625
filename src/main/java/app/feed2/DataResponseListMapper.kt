/*
 * Returns the response's data as a new list, stably sorted by DataResponseItemComparator.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.DataResponse

object DataResponseListMapper : (DataResponse<Any>) -> List<Any> {
    override fun invoke(response: DataResponse<Any>): List<Any> {
        return response.data.sortedWith(DataResponseItemComparator())
    }
}
