package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** A player's position on the pitch. */
enum class PlayerPosition {
    @SerializedName("goalkeeper") GOALKEEPER,
    @SerializedName("defender") DEFENDER,
    @SerializedName("midfielder") MIDFIELDER,
    @SerializedName("forward") FORWARD
}
