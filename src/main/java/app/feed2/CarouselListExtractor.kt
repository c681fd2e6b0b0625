/*
 * Unwraps a SingleDataResponse into its CarouselListResponse payload by returning the data field,
 * as a singleton one-argument mapping function.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.carousel.CarouselListResponse
import se.velrivik.pitch.model.entities.response.SingleDataResponse

object CarouselListExtractor : Lambda<CarouselListResponse>(1), Function1<SingleDataResponse<CarouselListResponse>, CarouselListResponse> {
  override fun invoke(res: SingleDataResponse<CarouselListResponse>): CarouselListResponse {
    return res.data
  }
}
