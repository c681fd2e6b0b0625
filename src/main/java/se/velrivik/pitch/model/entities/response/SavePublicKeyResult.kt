package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The saved biometric key. */
data class SavePublicKeyResult(@SerializedName("public_key_hash") val publicKeyHash: String?)
