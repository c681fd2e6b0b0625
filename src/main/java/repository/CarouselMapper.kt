package repository

import se.velrivik.pitch.model.entities.carousel.CarouselListResponse
import se.velrivik.pitch.model.entities.response.SingleDataResponse

/** The banner carousel out of its response envelope. */
object CarouselMapper : (SingleDataResponse<CarouselListResponse>) -> CarouselListResponse {
    override fun invoke(response: SingleDataResponse<CarouselListResponse>): CarouselListResponse = response.data
}
