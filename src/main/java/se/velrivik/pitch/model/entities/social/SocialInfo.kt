package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the two counts carry a b_2 key; total has none.
 */
class SocialInfo (
    @b_2("answered_count") val answeredCount: Int,
    @b_2("unanswered_count") val unansweredCount: Int,
    val total: Int
)
