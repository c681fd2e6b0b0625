package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A league a team plays in. */
data class League(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null
) : Serializable
