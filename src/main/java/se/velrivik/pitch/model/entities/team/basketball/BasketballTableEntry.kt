package se.velrivik.pitch.model.entities.team.basketball

import com.google.gson.annotations.SerializedName

/** A row of a basketball ranking. */
data class BasketballTableEntry(
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("contestant_club_name") val contestantClubName: String? = null,
    @SerializedName("favorite_team") val favoriteTeam: Boolean = false
)
