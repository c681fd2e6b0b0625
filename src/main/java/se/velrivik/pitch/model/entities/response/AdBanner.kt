package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A banner the club places on a screen; identifier names the place, link is opened on a tap. */
data class AdBanner(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("image_link") val image_link: String? = null,
    @SerializedName("link") val link: String? = null
) : Serializable
