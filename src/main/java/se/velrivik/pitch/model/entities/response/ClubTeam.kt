package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** One of the club's teams. */
data class ClubTeam(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("slug") val slug: String,
    @SerializedName("name") val name: String?
)
