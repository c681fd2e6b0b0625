package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The signed biometric or PIN challenge. */
data class VerifyChallengeRequest(
    @SerializedName("signed_challenge") val signedChallenge: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("public_key_hash") val publicKeyHash: String,
    @SerializedName("pin_salt") val pinSalt: String?
)
