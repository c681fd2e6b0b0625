/*
 * Holds a carousel entry's call-to-action button as Gson reads it; the JSON key button_url fills
 * redirectUrl.
 */
package se.velrivik.pitch.model.entities.carousel

import com.google.gson.annotations.SerializedName

data class CarouselCTAButton(
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("button_url")
    val redirectUrl: String
) {
    companion object {
        /**
         * Returns a button built from fixed literal values.
         */
        fun createDummy(): CarouselCTAButton {
            return CarouselCTAButton(
                buttonText = "button_text_623",
                redirectUrl = "https://foo.bar/bn_item_622.jpg"
            )
        }
    }
}
