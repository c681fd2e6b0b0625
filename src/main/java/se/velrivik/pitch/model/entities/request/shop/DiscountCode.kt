package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** A discount code applied to the cart. */
data class DiscountCode(@SerializedName("code") val code: String)
