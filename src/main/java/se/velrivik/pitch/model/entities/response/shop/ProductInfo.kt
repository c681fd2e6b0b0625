package se.velrivik.pitch.model.entities.response.shop

import android.os.Bundle
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A product as the shop lists it, with the prices the product card shows. */
@Parcelize
data class ProductInfo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("small_image_url") val smallImageUrl: String? = null,
    @SerializedName(value = "list_price", alternate = ["price"]) val listPrice: Float = 0f,
    @SerializedName("sale_price") val salePrice: Float = 0f,
    @SerializedName("discount_rate") val discountRate: Float = 0f,
    @SerializedName("is_new") val isNew: Boolean = false,
    @SerializedName("special_premium") val isSpecialPremium: Boolean = false,
    @SerializedName("customizable") val isCustomizable: Boolean = false,
    @SerializedName("show_outlet_price") val showOutletPrice: Boolean = false,
    @SerializedName("show_premium_price") val showPremiumPrice: Boolean = false
) : Parcelable {

    /** The item as analytics lists it (the caller adds its list's category). */
    val analyticsParams: Bundle
        get() = Bundle().apply {
            putString("item_id", id.toString())
            putString("item_name", name)
            putDouble("price", salePrice.toDouble())
        }
}
