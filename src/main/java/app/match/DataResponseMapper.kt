/*
 * Unwraps a question response to its data list, passing a null list through unchanged.
 */
package app.match

import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.social.Question

internal object DataResponseMapper : Function1<DataResponse<Question>, List<Question>?> {
    override fun invoke(p1: DataResponse<Question>): List<Question>? {
        return p1.data
    }

}
