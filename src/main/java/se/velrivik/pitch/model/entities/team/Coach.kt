package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName

/** A member of a team's staff as the squad lists them. */
class Coach(
    @SerializedName("id") val id: Long = 0L,
    fullName: String? = null,
    position: String? = null,
    imageRes: String? = null,
    number: Int? = null,
    gender: PlayerGender? = null
) : HardcodedPlayer(fullName, position, imageRes, number, gender)
