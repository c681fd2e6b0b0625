/*
 * Unwraps a SingleDataResponse holding a list by returning its data field, as a singleton
 * Function1.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.SingleDataResponse

object ListDataExtractor : Lambda<List<*>>(1), Function1<SingleDataResponse<List<*>>, List<*>> {
  override fun invoke(res: SingleDataResponse<List<*>>): List<*> {
    return res.data
  }
}
