/*
 * Serializable pair of access and refresh tokens with an optional profile id; when decoding,
 * profile_id may be absent and then defaults to null, while both tokens are required.
 */
package app.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.core.Cookie")
data class Cookie(
    @SerialName("profile_id")
    val profileId: Int? = null,
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String
)
