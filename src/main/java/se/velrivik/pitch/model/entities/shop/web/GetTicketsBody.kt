package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName as b_2

/**
 * lat and lon default to null; categoria has no default and must be passed.
 */
data class GetTicketsBody(
    @b_2("token")
    val token: String,
    @b_2("jid")
    val jid: String,
    @b_2("lat")
    val lat: Double? = null,
    @b_2("lon")
    val lon: Double? = null,
    @b_2("categoria")
    val categoria: Int
)
