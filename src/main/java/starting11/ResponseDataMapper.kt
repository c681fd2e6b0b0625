/*
 * Unwraps a DataResponse to its data field, typed as Any?.
 */
package starting11

import se.velrivik.pitch.model.entities.response.DataResponse

object ResponseDataMapper:(DataResponse<*>) -> Any? {
    override fun invoke(p1: DataResponse<*>): Any? = p1.data
}
