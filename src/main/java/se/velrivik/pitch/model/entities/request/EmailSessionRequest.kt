package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** E-mail and password sign-in. */
data class EmailSessionRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
