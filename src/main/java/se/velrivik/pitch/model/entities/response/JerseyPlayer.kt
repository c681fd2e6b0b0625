package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A player whose name and number can be printed on a shirt. */
data class JerseyPlayer(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("number") val number: String? = null
) : Serializable
