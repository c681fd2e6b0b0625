package se.velrivik.pitch.model.entities.starting11

import com.google.gson.annotations.SerializedName

/** What a push on the club channel asks about: a match's score predictions, or a team's Starting 11. */
data class SocketStarting11Request(
    @SerializedName("match_id") val matchId: Long? = null,
    @SerializedName("team_id") val teamId: Long? = null
)
