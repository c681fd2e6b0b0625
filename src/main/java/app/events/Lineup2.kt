/*
 * Models a match lineup for kotlinx.serialization, binding snake_case JSON keys to Kotlin
 * properties through @SerialName on every field. Lineup2 holds the team, optional reporter
 * records, on-pitch and bench players, and the formation. Each PitchPlayer may carry an
 * EventDigest that summarises that player's match events.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both player lists share the PitchPlayer type. The formation list and captainIndex are stored as
 * decoded, with no check against pitchPlayers.
 */
@Serializable
@SerialName("com.forzafootball.client.Lineup")
data class Lineup2(
    @SerialName("team") val team: Team2,
    @SerialName("reporter") val reporter: Reporter?,
    @SerialName("rating_reporter") val ratingReporter: RatingReporter?,
    @SerialName("pitch_players") val pitchPlayers: List<PitchPlayer>,
    @SerialName("formation") val formation: List<Int>,
    @SerialName("captain_index") val captainIndex: Int?,
    @SerialName("bench_players") val benchPlayers: List<PitchPlayer>,
) {
    @Serializable
    @SerialName("com.forzafootball.client.Lineup.Reporter")
    data class Reporter(
        @SerialName("name") val name: String,
        @SerialName("id") val id: String,
    )

    @Serializable
    @SerialName("com.forzafootball.client.Lineup.RatingReporter")
    data class RatingReporter(
        @SerialName("name") val name: String,
        @SerialName("url") val url: String,
    )

    /**
     * The id property is read from the "player_id" key, not "id". The position type is reused from
     * Player2, so its serial format is defined there.
     */
    @Serializable
    @SerialName("com.forzafootball.client.Lineup.PitchPlayer")
    data class PitchPlayer(
        @SerialName("shirt_number") val shirtNumber: Int,
        @SerialName("rating") val rating: Double?,
        @SerialName("position") val position: Player2.Position,
        @SerialName("player_id") val id: Long,
        @SerialName("nickname") val nickname: String?,
        @SerialName("last_name") val lastName: String?,
        @SerialName("first_name") val firstName: String?,
        @SerialName("event_digest") val eventDigest: EventDigest?,
    ) {
        /**
         * The goal counts are non-null and must always decode to numbers, while substitution and
         * card may be null.
         */
        @Serializable
        @SerialName("com.forzafootball.client.Lineup.PitchPlayer.EventDigest")
        data class EventDigest(
            @SerialName("substitution") val substitution: Substitution?,
            @SerialName("own_goal_count") val ownGoalCount: Int,
            @SerialName("goal_count") val goalCount: Int,
            @SerialName("card") val card: Card?,
        ) {
            @Serializable
            @SerialName("com.forzafootball.client.Lineup.PitchPlayer.EventDigest.Card")
            enum class Card {
                /**
                 * Cards are encoded as the lowercase strings "red" and "yellow", not the constant
                 * names.
                 */
                @SerialName("red") Red,
                @SerialName("yellow") Yellow;
            }

            @Serializable
            @SerialName("com.forzafootball.client.Lineup.PitchPlayer.EventDigest.Substitution")
            enum class Substitution {
                /**
                 * The JSON value "in_out" maps to InOut, next to the single-direction In and Out.
                 */
                @SerialName("in") In,
                @SerialName("out") Out,
                @SerialName("in_out") InOut;
            }
        }
    }

}
