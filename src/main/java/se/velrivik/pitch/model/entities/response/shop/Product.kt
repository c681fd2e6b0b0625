/*
 * Describes a full product from the backend, with its gallery images and the stock of each size,
 * and derives analytics item fields from it. listPrice accepts either the list_price key or the
 * price key, so responses using either name fill the same field. Unlike the cart line's bundle,
 * this one has no variant or quantity, because the product is not bound to one chosen size.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Bundle
import com.google.gson.annotations.SerializedName

/** A shop product with its sizes and stock. */
data class Product(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("large_image_url") val largeImageUrl: String? = null,
    @SerializedName("images") val images: List<Image> = emptyList(),
    @SerializedName(value = "list_price", alternate = ["price"]) val listPrice: Float = 0f,
    @SerializedName("sale_price") val salePrice: Float = 0f,
    @SerializedName("discount_rate") val discountRate: Float = 0f,
    @SerializedName("stock_qty") val stockQty: Int = 0,
    @SerializedName("is_new") val isNew: Boolean = false,
    @SerializedName("special_premium") val isSpecialPremium: Boolean = false,
    @SerializedName("customizable") val isCustomizable: Boolean = false,
    @SerializedName("show_outlet_price") val showOutletPrice: Boolean = false,
    @SerializedName("show_premium_price") val showPremiumPrice: Boolean = false,
    @SerializedName("sizes") val sizes: List<ProductSize> = emptyList()
) {

    /** One of the product's pictures. */
    data class Image(@SerializedName("large_image_url") val largeImageUrl: String = "")

    /** The item as analytics lists it (the caller adds its variant). */
    val analyticsParams: Bundle
        get() = Bundle().apply {
            // The id goes out as a string, in the same form as the cart line's item_id.
            putString("item_id", id.toString())
            putString("item_name", name)
            // Only the sale price is reported, widened to Double; listPrice and discountRate are
            // left out.
            putDouble("price", salePrice.toDouble())
        }
}
