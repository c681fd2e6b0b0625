package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** A token the user holds at an OAuth provider. */
data class TokenResponse(@SerializedName("token") val token: String?)
