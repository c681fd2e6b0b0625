package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The item whose like the "likes" socket event toggles. */
data class LikeRequest(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("content_id") val contentId: Long
)
