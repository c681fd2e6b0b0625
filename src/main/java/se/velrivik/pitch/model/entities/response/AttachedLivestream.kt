package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The livestream shown with a match. */
data class AttachedLivestream(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("type") val type: Type? = null
) : Serializable
