package se.velrivik.pitch.model.entities.response.zaltalio

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.billing.Gift

/** A gift as its recipient sees it. */
data class GiftDetails(
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("used") val isUsed: Boolean = false,
    @SerializedName("duration") val duration: Gift.Duration? = null
)
