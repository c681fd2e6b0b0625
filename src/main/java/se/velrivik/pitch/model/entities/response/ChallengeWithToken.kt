package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** A biometric or PIN challenge to sign, and the token that authorizes its answer. */
data class ChallengeWithToken(
    @SerializedName("challenge") val challenge: String,
    @SerializedName("token") val token: String
)
