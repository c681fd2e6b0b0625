/*
 * Extracts the untyped data field from a DataResponse, as a singleton one-argument function.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.DataResponse

object ResponseDataExtractor2 : Lambda<Any?>(1), Function1<DataResponse<*>, Any?> {
  override fun invoke(res: DataResponse<*>): Any? {
    return res.data
  }
}
