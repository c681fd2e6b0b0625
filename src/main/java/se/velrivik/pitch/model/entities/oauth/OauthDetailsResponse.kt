package se.velrivik.pitch.model.entities.oauth

import com.google.gson.annotations.SerializedName

/** The user's link to an OAuth provider. */
data class OauthDetailsResponse(
    @SerializedName("data") val authDetails: OauthProviderDetailed?
)
