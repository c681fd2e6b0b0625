package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** An access and refresh token pair. */
data class Tokens(
    @SerializedName("access") val access: String,
    @SerializedName("refresh") val refresh: String
)
