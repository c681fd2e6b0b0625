package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** An article the user writes; messages are its extra paragraphs. */
data class ArticleRequest(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("messages") val messages: List<Any?>,
    @SerializedName("premium") val premium: Boolean
)
