/*
 * Holds one carousel entry that Gson reads from JSON: a title, a description, an image URL and a
 * call-to-action button. It also supplies the list-item binding that renders entries with
 * listitem_carousel.
 */
package se.velrivik.pitch.model.entities.carousel

import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import app.chat.listeners.ItemClickListener
import com.google.gson.annotations.SerializedName

data class Carousel(
    @SerializedName("cta_button")
    val ctaButton: CarouselCTAButton,
    @SerializedName("description")
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
) {
    companion object {
        /**
         * No handler, diff callback or position and count ids are set here, so the binding accepts
         * every Carousel and those settings stay at their null or 0 defaults.
         */
        fun getCarouselListBinding(
            viewLifecycleOwner: LifecycleOwner,
            onItemClick: ItemClickListener<Carousel>
        ): ItemBinding<Carousel> {
            // 87 and 134 are the data binding variable ids of the item and of the click listener extra
            return CarouselListBindingBuilder(R.layout.listitem_carousel)
                .setItemVariableId(87)
                .putExtra(134, onItemClick)
                .setLifecycleOwner(viewLifecycleOwner)
                .build()
        }

        /**
         * Uses fixed literal fields and the button from CarouselCTAButton.createDummy, so every
         * call returns equal data-class instances.
         */
        fun createDummy(): Carousel {
            return Carousel(
                imageUrl = "https://foo.bar/bn_item_621.jpg",
                title = "title_359",
                ctaButton = CarouselCTAButton.createDummy(),
                description = "description_207"
            )
        }
    }
}
