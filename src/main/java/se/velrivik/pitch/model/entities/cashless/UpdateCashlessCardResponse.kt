package se.velrivik.pitch.model.entities.cashless

import com.google.gson.annotations.SerializedName

/** The renamed cashless card. */
data class UpdateCashlessCardResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String?
)
