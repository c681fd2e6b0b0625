/*
 * Casts a response's data to a List. Data of another type throws ClassCastException.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SingleDataResponse

object ExtractListDataFunction : (SingleDataResponse<*>) -> List<*> {
    override fun invoke(it: SingleDataResponse<*>): List<*> {
        return it.data as List<*>
    }

}
