/*
 * Returns the untyped data payload of any DataResponse, as a singleton one-argument mapping
 * function.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.DataResponse

object DataResponseExtractor : Lambda<Any?>(1), Function1<DataResponse<*>, Any?> {
  override fun invoke(response: DataResponse<*>): Any? {
    return response.data
  }
}
