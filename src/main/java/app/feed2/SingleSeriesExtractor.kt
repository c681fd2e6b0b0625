/*
 * Unwraps a SingleDataResponse into its SingleSeriesResponse by returning the data field, as a
 * singleton Function1 for mapping steps.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.SingleDataResponse
import se.velrivik.pitch.model.entities.series.SingleSeriesResponse

object SingleSeriesExtractor : Lambda<SingleSeriesResponse>(1), Function1<SingleDataResponse<SingleSeriesResponse>, SingleSeriesResponse> {
  override fun invoke(res: SingleDataResponse<SingleSeriesResponse>): SingleSeriesResponse {
    return res.data
  }
}
