package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The penalty shoot-out goals of a match, when it went that far. */
data class Score(
    @SerializedName("home_team_penalty") val homeTeamPenalty: Int? = null,
    @SerializedName("away_team_penalty") val awayTeamPenalty: Int? = null
) : Serializable
