/*
 * Builds a DataResponse copy whose data items each get the given timestamp; an empty data list
 * stays empty.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.DataResponse

internal class CommentsDataMapper(private val timestamp: Long) : Function1<DataResponse, DataResponse> {
    override fun invoke(it: DataResponse): DataResponse {
        return it.copy(data = it.data.map {
            it.copy(timestamp = timestamp)
        })
    }
}
