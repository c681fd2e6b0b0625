package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName

/** Which of the club's squads a player or coach belongs to (in tab order). */
enum class PlayerGender {
    @SerializedName("man") MAN,
    @SerializedName("woman") WOMAN
}
