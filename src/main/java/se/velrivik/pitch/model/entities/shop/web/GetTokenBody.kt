package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName as b_2

/**
 * clientId defaults to "WebPortal"; the other three fields must be supplied.
 */
data class GetTokenBody(
    @b_2("clientId")
    val clientId: String = "WebPortal",
    @b_2("firstName")
    val firstName: String,
    @b_2("lastName")
    val lastName: String,
    @b_2("username")
    val username: String
)
