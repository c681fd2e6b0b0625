/*
 * Holds one league-table row as Gson reads it; any field the JSON omits keeps its default, and
 * "games" also accepts the key "played". goalDiff is worked out from goalsFor and goalsAgainst on
 * each read and is not stored.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A team's row in a league table. change is the places gained since the last round; trend the latest results. */
data class TableEntry(
    @SerializedName("position") val position: Int = 0,
    @SerializedName("change") val change: Int = 0,
    @SerializedName("team_name") val teamName: String? = null,
    @SerializedName("team_badge_url") val teamBadgeUrl: String? = null,
    @SerializedName("favorite_team") val favoriteTeam: Boolean = false,
    @SerializedName(value = "games", alternate = ["played"]) val games: Int = 0,
    @SerializedName("wins") val wins: Int = 0,
    @SerializedName("draws") val draws: Int = 0,
    @SerializedName("losses") val losses: Int = 0,
    @SerializedName("goals_for") val goalsFor: Int = 0,
    @SerializedName("goals_against") val goalsAgainst: Int = 0,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("trend") val trend: List<String>? = null
) : Serializable {
    /**
     * It can be negative: for example, 30 for and 42 against gives -12.
     */
    val goalDiff: Int
        get() = goalsFor - goalsAgainst
}
