package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A player of the basketball squad the app ships in its assets. */
data class BasketballPlayer(
    @SerializedName("full_name") val fullName: String = ""
) : Serializable
