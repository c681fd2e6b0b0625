/*
 * Gson-parsed server response for a user's prediction on one match, holding both scores,
 * leaderboard figures and both teams. toScorePrediction turns it into a MiveTixPrediction for
 * display, with the home team placed first.
 */
package se.velrivik.pitch.model.entities.miveTix

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.team.Team

data class ScorePredictionResponse(
    @SerializedName("away_score")
    val awayScore: Int? = null,
    @SerializedName("home_score")
    val homeScore: Int? = null,
    @SerializedName("leaderboard_points")
    val leaderboardPoints: Int? = null,
    @SerializedName("leaderboard_position")
    val leaderboardPosition: Int? = null,
    @SerializedName("overall_score")
    val overallScore: Int? = null,
    @SerializedName("same_result_as")
    val sameResultAs: Int? = null,
    @SerializedName("away_team")
    val awayTeam: Team,
    @SerializedName("home_team")
    val homeTeam: Team
) {

    /**
     * Home maps to first and away to second, and the leaderboard fields are dropped. Missing
     * scores stay null, so the resulting prediction reports isAnswered as false.
     */
    fun toScorePrediction(): MiveTixPrediction = MiveTixPrediction(
        firstTeamLogo = homeTeam.badgeUrl,
        firstTeamScore = homeScore,
        secondTeamLogo = awayTeam.badgeUrl,
        secondTeamScore = awayScore,
        sameResultAs = sameResultAs,
        overallScore = overallScore
    )
}
