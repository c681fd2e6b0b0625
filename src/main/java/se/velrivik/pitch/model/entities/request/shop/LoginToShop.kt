package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** The shop account's sign-in. */
data class LoginToShop(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
