package se.velrivik.pitch.model.entities.response.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/** A product the user bought in the shop, as the wardrobe lists it. */
data class WardrobeItem(
    @SerializedName("order_item_id") val orderItemId: Int = 0,
    @SerializedName("product_id") val productId: Int = 0,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("order_no") val orderNo: String? = null,
    @SerializedName("order_date") val orderDate: Date? = null,
    @SerializedName("small_image_url") val smallImageUrl: String? = null,
    @SerializedName("medium_image_url") val mediumImageUrl: String? = null,
    @Transient val isPromotionItem: Boolean = false
) : Serializable {
    companion object {
        /** The card that promotes [productId] at the head of the wardrobe. */
        @JvmStatic
        fun getPromotionPlaceholder(productId: Int) = WardrobeItem(productId = productId, isPromotionItem = true)
    }
}
