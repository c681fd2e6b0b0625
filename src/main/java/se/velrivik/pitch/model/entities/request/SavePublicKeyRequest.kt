package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The biometric public key and its hash, saved for the user. */
data class SavePublicKeyRequest(
    @SerializedName("public_key_hash") val publicKeyHash: String,
    @SerializedName("public_key") val publicKey: String
)
