package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** Tokens the backend gives for a sign-in through an outside provider's redirect, and the user's id. */
data class OAuthSocialLoginResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("user_id") val userId: String?
)
