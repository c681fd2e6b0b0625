package se.velrivik.pitch.model.entities.response.shop

import com.google.gson.annotations.SerializedName

/** The 3-D Secure page a card purchase opens, and the purchase it belongs to. */
data class Secure3DInfo(
    @SerializedName("number") val number: String? = null,
    @SerializedName("html") val html: String? = null
)
