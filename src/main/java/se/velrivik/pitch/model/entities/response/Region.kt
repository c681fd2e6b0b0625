package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where a player comes from: its flag and background pictures. */
data class Region(
    @SerializedName("background_full_url") val backgroundFullUrl: String? = null,
    @SerializedName("flag_thumbnail_url") val flagThumbnailUrl: String? = null,
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null
) : Serializable
