package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** A forum topic the user creates or edits. */
data class TopicRequest(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String
)
