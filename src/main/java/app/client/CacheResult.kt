package app.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The token pair that a refresh gives. */
@Serializable
data class CacheResult(
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("access_token") val accessToken: String
)
