package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The text of a comment the user posts. */
data class CommentRequest(@SerializedName("comment") val comment: String)
