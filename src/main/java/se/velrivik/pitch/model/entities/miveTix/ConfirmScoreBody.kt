/*
 * Request body that Gson serializes to JSON, carrying two integer match scores.
 */
package se.velrivik.pitch.model.entities.miveTix

import com.google.gson.annotations.SerializedName

data class ConfirmScoreBody(
    @SerializedName("away_score")
    val homeTeamScore: Int,
    @SerializedName("home_score")
    val awayTeamScore: Int
)
