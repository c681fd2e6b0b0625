package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An image of a feed item with its size in pixels, when the backend knows it. */
data class ImageDescription(
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null
) : Serializable
