package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The code sent to the e-mail address. */
data class ConfirmEmailRequest(
    @SerializedName("code") val code: String,
    @SerializedName("email") val email: String?
)
