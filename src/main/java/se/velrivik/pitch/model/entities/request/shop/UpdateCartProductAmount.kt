package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** A new quantity for a cart item. */
data class UpdateCartProductAmount(
    @SerializedName("cart_item_id") val cartItemId: Int,
    @SerializedName("quantity") val quantity: Int
)
