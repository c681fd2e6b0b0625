package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** Which of the club's teams a player belongs to. */
enum class TeamType {
    @SerializedName("men") MEN,
    @SerializedName("women") WOMEN
}
