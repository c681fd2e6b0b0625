/*
 * Models one cart line from the backend, Parcelable so it can travel in a Bundle, and turns it
 * into a Bundle of analytics item fields: id, name, size label, sale price and quantity.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Bundle
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A product in the shop cart, with the chosen size and quantity. */
@Parcelize
data class CartProduct(
    @SerializedName("cart_item_id") val cartItemId: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("small_image_url") val smallImageUrl: String? = null,
    @SerializedName("medium_image_url") val mediumImageUrl: String? = null,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("stock_qty") val stockQty: Int? = null,
    @SerializedName("first_price") val firstPrice: Float = 0f,
    @SerializedName("sale_price") val salePrice: Float = 0f,
    @SerializedName("outlet") val isOutlet: Boolean = false,
    @SerializedName("show_premium_price") val showPremiumPrice: Boolean = false,
    @SerializedName("size") val size: ProductSize? = null
) : Parcelable {

    /** The item as the checkout's analytics lists it. */
    val analyticsParams: Bundle
        get() = Bundle().apply {
            // The numeric id is sent as a string, so 42 becomes "42".
            putString("item_id", id.toString())
            putString("item_name", name)
            // The variant is the size's label, and with no size the key is still put with a null
            // value.
            putString("item_variant", this@CartProduct.size?.value)
            // Reports the sale price widened to Double and leaves out firstPrice.
            putDouble("price", salePrice.toDouble())
            putLong("quantity", quantity.toLong())
        }
}
