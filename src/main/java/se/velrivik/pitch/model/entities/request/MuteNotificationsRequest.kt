package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** Mutes (or unmutes) notifications, for a number of minutes when muting, on one channel. */
data class MuteNotificationsRequest(
    @SerializedName("mute") val mute: Boolean,
    @SerializedName("minutes") val minutes: Int?,
    @SerializedName("all") val all: Boolean,
    @SerializedName("channel") val channel: notifications.MuteChannel? = null
)
