package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** How far a user has come through sign-up (`status`). */
enum class UserStatus {
    @SerializedName("onboarding") ONBOARDING,
    @SerializedName("confirmed") CONFIRMED
}
