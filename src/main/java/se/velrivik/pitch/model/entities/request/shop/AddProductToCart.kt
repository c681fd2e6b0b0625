package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** A product put in the cart, in the chosen size. */
data class AddProductToCart(
    @SerializedName("product_id") val productId: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("size_id") val sizeId: Int?
)
