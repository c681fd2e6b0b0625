package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The tokens of an e-mail sign-in. */
data class EmailSessionResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("user_id") val userId: Long? = null
)
