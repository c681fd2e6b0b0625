package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName

/** A played match with its final score. */
data class MatchResult(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("home_team") val homeTeam: Team? = null,
    @SerializedName("away_team") val awayTeam: Team? = null,
    @SerializedName("home_team_score") val homeTeamScore: Int = 0,
    @SerializedName("away_team_score") val awayTeamScore: Int = 0,
    @SerializedName("kickoff_at") val kickoffAt: java.util.Date? = null,
    /** The club's outcome as the team screen's trend shows it. */
    @SerializedName("result") val result: String? = null
)
