package se.velrivik.pitch.model.entities.response.zaltalio

import com.google.gson.annotations.SerializedName

/** A confirmed gift purchase. */
data class GiftTransactionDetails(
    @SerializedName("id") val id: String? = null,
    @SerializedName("branch_link") val branchLink: String? = null
)
