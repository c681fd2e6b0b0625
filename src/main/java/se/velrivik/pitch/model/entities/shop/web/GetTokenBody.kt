/*
 * Request body that asks for a token on behalf of a named user.
 */
package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName

/**
 * clientId keeps its default unless a caller passes another value.
 */
data class GetTokenBody(
    @SerializedName("clientId")
    val clientId: String = "WebPortal",
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("username")
    val username: String
)
