/*
 * Returns a SingleDataResponse's data cast to a nullable list, throwing ClassCastException for
 * non-list data.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.SingleDataResponse

object SingleDataListExtractor : Lambda<List<*>?>(1), (SingleDataResponse<*>) -> List<*>? {
	override fun invoke(response: SingleDataResponse<*>): List<*>? = response.data as List<*>?
}
