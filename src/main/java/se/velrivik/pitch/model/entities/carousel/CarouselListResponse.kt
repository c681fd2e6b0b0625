package se.velrivik.pitch.model.entities.carousel

import com.google.gson.annotations.SerializedName as b_2

data class CarouselListResponse(
    @b_2("items")
    val items: List<Carousel>,
    @b_2("title")
    val title: String
) {
    companion object {
        fun createDummy(): CarouselListResponse {
            return CarouselListResponse(
                items = listOf(Carousel.createDummy(), Carousel.createDummy(), Carousel.createDummy()),
                title = "title_358"
            )
        }
    }
}
