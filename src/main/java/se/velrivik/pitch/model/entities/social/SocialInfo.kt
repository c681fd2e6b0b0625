package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

/**
 * Only the two counts carry a SerializedName key; total has none.
 */
class SocialInfo (
    @SerializedName("answered_count") val answeredCount: Int,
    @SerializedName("unanswered_count") val unansweredCount: Int,
    val total: Int
)
