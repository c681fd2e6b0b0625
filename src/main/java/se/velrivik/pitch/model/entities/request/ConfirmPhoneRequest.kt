package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The SMS code the user typed, with the phone number it was sent to. */
data class ConfirmPhoneRequest(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("code") val code: String,
    @SerializedName("app_session_id") val appSessionId: String?
)
