package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** The user's active subscription. */
data class ActiveSubscription(@SerializedName("membership_type") val membershipType: MembershipType? = null)
