/*
 * Maps a DataResponse with any type argument to its data field, typed as Any?, for use as a
 * Function1.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.DataResponse

object DataResponseUnwrapper : Lambda<Any?>(1), Function1<DataResponse<*>, Any?> {
  override fun invoke(response: DataResponse<*>): Any? {
    return response.data
  }
}
