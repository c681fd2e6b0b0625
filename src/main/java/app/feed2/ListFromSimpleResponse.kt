/*
 * Returns a SimpleResponse's data as a List; data that is null or not a List throws at the cast.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SimpleResponse

object ListFromSimpleResponse : (SimpleResponse<*>) -> List<*> {
    override fun invoke(response: SimpleResponse<*>): List<*> {
        return response.data as List<*>
    }
}
