package se.velrivik.pitch.model.entities.response.shop

import com.google.gson.annotations.SerializedName

/** One size of a product, with its own stock. */
data class ProductSize(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("value") val value: String? = null,
    @SerializedName("stock_qty") val stockQty: Int = 0
)
