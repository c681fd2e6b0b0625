/*
 * Casts a SingleDataResponse's data to a nullable list; any non-list data throws
 * ClassCastException.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.SingleDataResponse

object DataListExtractor : Lambda<List<*>?>(1), (SingleDataResponse<*>) -> List<*>? {
	override fun invoke(response: SingleDataResponse<*>): List<*>? = response.data as List<*>?
}
