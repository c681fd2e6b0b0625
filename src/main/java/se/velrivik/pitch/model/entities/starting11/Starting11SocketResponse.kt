package se.velrivik.pitch.model.entities.starting11

import com.google.gson.annotations.SerializedName

/** The club channel's reply to a starting11 request: the user's saved lineup, if any. */
data class Starting11SocketResponse(@SerializedName("lineup") val lineup: Starting11Lineup?)
