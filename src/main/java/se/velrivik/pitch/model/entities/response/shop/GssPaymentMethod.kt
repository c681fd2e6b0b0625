package se.velrivik.pitch.model.entities.response.shop

import com.google.gson.annotations.SerializedName

/** The payment method the shop takes. */
data class GssPaymentMethod(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
)
