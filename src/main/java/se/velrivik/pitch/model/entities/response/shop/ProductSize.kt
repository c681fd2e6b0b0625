package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One size of a product, with its own stock (also the size a cart line holds, so it travels with the line). */
@Parcelize
data class ProductSize(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("value") val value: String? = null,
    @SerializedName("stock_qty") val stockQty: Int = 0
) : Parcelable
