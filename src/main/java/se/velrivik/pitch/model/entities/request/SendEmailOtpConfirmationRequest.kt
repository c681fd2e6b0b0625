package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** Asks for a code to be sent to the e-mail address. */
data class SendEmailOtpConfirmationRequest(@SerializedName("email") val email: String)
