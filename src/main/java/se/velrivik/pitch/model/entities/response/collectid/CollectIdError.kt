package se.velrivik.pitch.model.entities.response.collectid

import com.google.gson.annotations.SerializedName

/** The error body of a refused collect-ID verification. */
data class CollectIdError(@SerializedName("errors") val errors: Errors) {
    data class Errors(@SerializedName("message") val message: String? = null)
}
