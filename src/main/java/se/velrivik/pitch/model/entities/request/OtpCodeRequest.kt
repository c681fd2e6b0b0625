package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** Asks the backend to send a sign-in code by SMS to the phone number. */
data class OtpCodeRequest(
    @SerializedName("app_session_id") val appSessionId: String?,
    @SerializedName("phone_number") val phoneNumber: String
)
