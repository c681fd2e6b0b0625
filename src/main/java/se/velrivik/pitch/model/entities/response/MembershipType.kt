package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The kind of membership an active subscription gives. */
enum class MembershipType(@androidx.annotation.StringRes val textResId: Int) {
    @SerializedName("premium") PREMIUM(com.ajansnaber.goztepe.R.string.membership_premium)
}
