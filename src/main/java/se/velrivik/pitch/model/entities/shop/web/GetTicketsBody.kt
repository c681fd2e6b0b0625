/*
 * Request body sent as JSON through Gson, naming each field with its SerializedName key.
 */
package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName

/**
 * lat and lon default to null, so callers can leave the position out.
 */
data class GetTicketsBody(
    @SerializedName("token")
    val token: String,
    @SerializedName("jid")
    val jid: String,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lon")
    val lon: Double? = null,
    @SerializedName("categoria")
    val categoria: Int
)
