package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The reply to a like toggle: whether the user now likes the item and its like count. */
data class ToggleLikeResponse(
    @SerializedName("liked") val liked: Boolean = false,
    @SerializedName("likes") val likes: Long = 0L
)
