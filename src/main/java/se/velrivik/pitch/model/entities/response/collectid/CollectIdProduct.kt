package se.velrivik.pitch.model.entities.response.collectid

import com.google.gson.annotations.SerializedName

/** A product that carries a collect-ID tag. */
data class CollectIdProduct(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("model") val model: String? = null,
    @SerializedName("media") val media: String? = null
) : java.io.Serializable
