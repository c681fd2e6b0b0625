/*
 * Maps one squad player from the backend's JSON through Gson and shows it in player lists through
 * PlayerListItem, with fullName joining the name parts and imageUrl giving the thumbnail. A squad
 * screen picks a PlayersOrder; getValue gives the number to rank by, getProgressValue the share
 * the row's ring fills, and getOrderString the text beside the row. showNumber reads and writes
 * the transient numberHidden flag, and age is worked out from birthday on every read.
 */
package se.velrivik.pitch.model.entities.response

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.model.entities.request.PlayersOrder

/** A player of the club's squads, with the season's statistics the squad screens show. */
data class Player(
    @SerializedName("name") val name: String? = null,
    @SerializedName("birthday") val birthday: Date? = null,
    @SerializedName("team_type") val teamType: TeamType? = null,
    @SerializedName("assists") val assists: Int = 0,
    @SerializedName("double_yellow_cards") val doubleYellowCards: Int = 0,
    @SerializedName("yellow_cards") val yellowCards: Int = 0,
    @SerializedName("external_id") val externalId: Long = 0L,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("gender") val gender: Gender? = null,
    @SerializedName("goals") val goals: Int = 0,
    @SerializedName("height") val height: Float = 0f,
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("inserted_at") val insertedAt: Date? = null,
    @SerializedName("last_name") val mLastName: String? = null,
    @SerializedName("lineup") val lineup: Lineup? = null,
    @SerializedName("lineup_order") val lineupOrder: Int = 0,
    @SerializedName(value = "lineup_shirt_number", alternate = ["number"]) val lineupShirtNumber: Int = 0,
    @SerializedName("matches") val matches: Int = 0,
    @SerializedName("matches_starting") val matchesStarting: Int = 0,
    @SerializedName("minutes_played") val minutesPlayed: Int = 0,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("photo_full_url") val photoFullUrl: String? = null,
    @SerializedName("photo_full_url_corrected") val photoFullUrlCorrected: String? = null,
    @SerializedName("photo_thumbnail_url") val photoThumbnailUrl: String? = null,
    @SerializedName("position") val position: PlayerPosition? = null,
    @SerializedName("preferred_foot") val preferredFoot: Foot? = null,
    @SerializedName("red_cards") val redCards: Int = 0,
    @SerializedName("region") val region: Region? = null,
    @SerializedName("substs_in") val substsInt: Int = 0,
    @SerializedName("substs_out") val substsOut: Int = 0,
    @SerializedName("team_id") val teamId: Long = 0L,
    @SerializedName("updated_at") val updatedAt: Date? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("weight") val weight: Float = 0f,
    @SerializedName("minutes_played_percentage") val minutesPlayedPercent: Float = 0f,
    @SerializedName("starting_eleven_percentage") val startingElevenPercentage: Float = 0f,
    @SerializedName("mvp") val mvp: Int = 0,
    @SerializedName("external_url") val externalPlayerUrl: String? = null
) : Serializable, PlayerListItem {

    // Read-only view of mLastName, the property the "last_name" key fills.
    val lastName: String?
        get() = mLastName

    /** First and last name, else the name the backend gives whole. */
    override val fullName: String?
        get() = listOfNotNull(firstName, mLastName).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { name }

    // List rows load the thumbnail, not photoFullUrl.
    override val imageUrl: String?
        get() = photoThumbnailUrl

    /** The statistic the given squad order ranks this player by. */
    fun getValue(order: PlayersOrder): Int = when (order) {
        // The shirt number comes from "lineup_shirt_number", or from "number" when the JSON uses
        // that key instead, and is 0 when neither is present. This when has no else, so a new
        // PlayersOrder value won't compile until it gets a branch here.
        PlayersOrder.SQUAD_NUMBER -> lineupShirtNumber
        PlayersOrder.GOALS -> goals
        PlayersOrder.ASSISTS -> assists
        PlayersOrder.MATCHES -> matches
        PlayersOrder.MINUTES_PLAYED -> minutesPlayed
        PlayersOrder.YELLOW_CARDS -> yellowCards
        PlayersOrder.RED_CARDS -> redCards
    }

    /** The share a squad row's ring shows for the order, 0 to 1 (the backend's percentages are 0 to 100). */
    fun getProgressValue(order: PlayersOrder?): Float = when (order) {
        // The backend's 0 to 100 becomes 0 to 1: a minutesPlayedPercent of 75 gives 0.75.
        PlayersOrder.MINUTES_PLAYED -> minutesPlayedPercent / 100f
        // The matches order fills the ring with the starting-eleven share, not a share of matches:
        // 40 gives 0.4. Other orders, and null, leave the ring empty.
        PlayersOrder.MATCHES -> startingElevenPercentage / 100f
        else -> 0f
    }

    /** The value a squad row shows for the order; none without an order. */
    @Suppress("UNUSED_PARAMETER")
    fun getOrderString(order: PlayersOrder?, context: Context): String? = order?.let { getValue(it).toString() }

    /** The shirt number is shown only when the player has one and the screen shows numbers. */
    var showNumber: Boolean
        get() = !numberHidden && lineupShirtNumber > 0
        set(value) { numberHidden = !value }

    // Being transient, the flag is skipped by Gson and Java serialization and lies outside the
    // data class's equals, hashCode and copy, so a copied or restored player shows its number
    // again.
    @Transient
    private var numberHidden = false

    /** Whole years since the birthday; 0 when it is unknown. */
    val age: Int
        get() {
            // Without a birthday the age is 0.
            val born = birthday ?: return 0
            val now = Calendar.getInstance()
            val birth = Calendar.getInstance().apply { time = born }
            // Years are counted by calendar year, then one is taken off while this year's birthday
            // is still ahead: born on day 15 of a month, on day 14 of that month a difference of
            // 24 drops to 23. Both calendars use the device's default time zone.
            var years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
                (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) years--
            return years
        }
}
