package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** A created resource with the tokens of the session it starts. */
data class TokensResponse<T>(
    @SerializedName("data") val data: T,
    @SerializedName("tokens") val tokens: Tokens?
)
