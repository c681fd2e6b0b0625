package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A member of a team's staff as the squad lists them. */
data class Coach(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("image_url") val imageRes: String? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("gender") val gender: PlayerGender? = null
) : Serializable
