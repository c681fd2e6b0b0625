package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The token pair the backend gives on sign-in and refresh. */
data class AuthToken(
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
