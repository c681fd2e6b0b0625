package se.velrivik.pitch.model.entities.request.zaltalio

import com.google.gson.annotations.SerializedName

/** Activates a gifted subscription. */
data class GiftActivateRequest(@SerializedName("gift_id") val giftId: String)
