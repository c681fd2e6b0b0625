package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** A new password for the e-mail account, confirmed by the code sent to it. */
data class ResetEmailPasswordRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("code") val code: String
)
