/*
 * Holds one player's statistics for one tournament, as Gson reads them from the backend, and
 * carries them between screens as a Parcelable. @Parcelize generates the parcel writing and
 * reading from each primary constructor, which is why the nested Tournament and Entries are
 * parcelized too: a property whose type cannot go in a parcel stops the build. Every constructor
 * parameter has a default, so Kotlin gives each class a no-arg constructor, and a key missing from
 * the JSON leaves that field at its default rather than failing.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A player's statistics in one tournament (counts, and rates and per-match figures). Parcelable:
 * the squad hands a player's statistics to the player profile in its navigation arguments.
 */
@Parcelize
data class PlayerStats(
    @SerializedName("tournament") val tournament: Tournament = Tournament(),
    @SerializedName("entries") val entries: Entries = Entries()
) : Parcelable {

    /**
     * Names the tournament the statistics belong to; with no "tournament" key it holds id 0 and no
     * name.
     */
    @Parcelize
    data class Tournament(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("name") val name: String? = null
    ) : Parcelable

    /**
     * Counts are Int and rates and per-match figures are Float. Each defaults to 0, so a figure
     * the backend leaves out reads the same as a real zero. Parcelize writes the properties in
     * constructor order and reads them back in that same order, so fields can be added or
     * reordered here without hand-written parcel code.
     */
    @Parcelize
    data class Entries(
        @SerializedName("aerial_duel_success_rate") val aerialDuelSuccessRate: Float = 0f,
        @SerializedName("appearances") val appearances: Int = 0,
        @SerializedName("assists") val assists: Int = 0,
        @SerializedName("cards_per_match") val cardsPerMatch: Float = 0f,
        @SerializedName("clean_sheets") val cleanSheets: Int = 0,
        @SerializedName("clearances") val clearances: Int = 0,
        @SerializedName("fouls_conceded") val foulsConceded: Int = 0,
        @SerializedName("goals") val goals: Int = 0,
        @SerializedName("goals_conceded_inside_box") val goalsConcededInsideBox: Int = 0,
        @SerializedName("goals_conceded_outside_box") val goalsConcededOutsideBox: Int = 0,
        @SerializedName("goals_conceded_per_match") val goalsConcededPerMatch: Float = 0f,
        @SerializedName("goals_from_outside_box") val goalsFromOutsideBox: Int = 0,
        @SerializedName("goals_per_match") val goalsPerMatch: Float = 0f,
        @SerializedName("ground_duel_success_rate") val groundDuelSuccessRate: Float = 0f,
        @SerializedName("headed_goals") val headedGoals: Int = 0,
        @SerializedName("interceptions") val interceptions: Int = 0,
        @SerializedName("last_man_tackle") val lastManTackle: Int = 0,
        @SerializedName("left_foot_goals") val leftFootGoals: Int = 0,
        @SerializedName("long_pass_accuracy") val longPassAccuracy: Float = 0f,
        @SerializedName("minutes_played") val minutesPlayed: Int = 0,
        @SerializedName("offsides_per_match") val offsidesPerMatch: Float = 0f,
        @SerializedName("opposition_box_touches") val oppositionBoxTouches: Int = 0,
        @SerializedName("opposition_half_pass_accuracy") val oppositionHalfPassAccuracy: Float = 0f,
        @SerializedName("own_half_pass_accuracy") val ownHalfPassAccuracy: Float = 0f,
        @SerializedName("pass_accuracy") val passAccuracy: Float = 0f,
        @SerializedName("passes") val passes: Int = 0,
        @SerializedName("penalties_saved") val penaltiesSaved: Int = 0,
        @SerializedName("penalty_success_rate") val penaltySuccessRate: Float = 0f,
        @SerializedName("punches") val punches: Int = 0,
        @SerializedName("red_cards") val redCards: Int = 0,
        @SerializedName("right_foot_goals") val rightFootGoals: Int = 0,
        @SerializedName("saves_from_inside_box") val savesFromInsideBox: Int = 0,
        @SerializedName("saves_from_outside_box") val savesFromOutsideBox: Int = 0,
        @SerializedName("saves_per_match") val savesPerMatch: Float = 0f,
        @SerializedName("short_pass_accuracy") val shortPassAccuracy: Float = 0f,
        @SerializedName("shot_accuracy") val shotAccuracy: Float = 0f,
        @SerializedName("shots") val shots: Int = 0,
        @SerializedName("shot_save_rate") val shotSaveRate: Float = 0f,
        @SerializedName("starts") val starts: Int = 0,
        @SerializedName("tackles_per_match") val tacklesPerMatch: Float = 0f,
        @SerializedName("tackle_success_rate") val tackleSuccessRate: Float = 0f,
        @SerializedName("woodwork_hit_count") val woodworkHitCount: Int = 0,
        @SerializedName("yellow_cards") val yellowCards: Int = 0
    ) : Parcelable
}
