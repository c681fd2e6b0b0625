package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The refresh token swapped for a new token pair. */
data class RefreshToken(@SerializedName("refresh_token") val refreshToken: String)
