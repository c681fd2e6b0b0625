package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The device's push token, registered for the signed-in user. */
data class RegisterPushRequest(@SerializedName("token") val token: String)
