package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import se.velrivik.pitch.model.entities.PlayerListItem

/** A player whose name and number can be printed on a shirt; the shop's player selector lists them. */
data class JerseyPlayer(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("full_name") override val fullName: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("image_url") override val imageUrl: String? = null
) : Serializable, PlayerListItem
