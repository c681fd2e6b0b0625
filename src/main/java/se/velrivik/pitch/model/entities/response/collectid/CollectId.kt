package se.velrivik.pitch.model.entities.response.collectid

import com.google.gson.annotations.SerializedName

/** A collect-ID tag the user verified, and its product. */
data class CollectId(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("product") val product: CollectIdProduct,
    @SerializedName("verified_at") val verifiedAt: String? = null
)
