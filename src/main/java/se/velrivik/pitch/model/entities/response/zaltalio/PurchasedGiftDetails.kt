package se.velrivik.pitch.model.entities.response.zaltalio

import com.google.gson.annotations.SerializedName

/** A gift the user bought, with who activated it. */
data class PurchasedGiftDetails(
    @SerializedName("id") val id: String? = null,
    @SerializedName("inserted_at") val insertedAt: java.util.Date? = null,
    @SerializedName("used") val isUsed: Boolean = false,
    @SerializedName("duration") val duration: se.velrivik.pitch.model.entities.billing.Gift.Duration? = null,
    @SerializedName("recipient") val recipient: Recipient? = null,
    @SerializedName("branch_link") val branchLink: String? = null
) {
    /** Who activated the gift. */
    data class Recipient(@SerializedName("full_name") val fullName: String? = null)
}
