/*
 * Holds a titled list of carousel entries as Gson reads them from the JSON keys items and title.
 */
package se.velrivik.pitch.model.entities.carousel

import com.google.gson.annotations.SerializedName

data class CarouselListResponse(
    @SerializedName("items")
    val items: List<Carousel>,
    @SerializedName("title")
    val title: String
) {
    companion object {
        /**
         * Builds a response holding three equal entries from Carousel.createDummy.
         */
        fun createDummy(): CarouselListResponse {
            return CarouselListResponse(
                items = listOf(Carousel.createDummy(), Carousel.createDummy(), Carousel.createDummy()),
                title = "title_358"
            )
        }
    }
}
