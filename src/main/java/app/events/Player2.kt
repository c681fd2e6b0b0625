/*
 * Maps a player record to and from kotlinx.serialization, binding snake_case keys such as
 * first_name onto properties. Only id is required; any other absent key takes its default, so
 * position and preferredFoot become their Unknown constants and teams an empty list. The birthdate
 * travels as an ISO-8601 date string like 2001-04-17.
 */
package app.events

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.Player")
data class Player2(
    @SerialName("id")
    val id: Long,
    @SerialName("nickname")
    val nickname: String? = null,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    @SerialName("height")
    val height: Int? = null,
    @SerialName("weight")
    val weight: Int? = null,
    @SerialName("position")
    val position: Position? = Position.Unknown,
    @SerialName("preferred_foot")
    val preferredFoot: PreferredFoot? = PreferredFoot.UNKNOWN,
    @SerialName("region")
    val region: Region2? = null,
    @SerialName("sex")
    val sex: Sex? = null,
    @SerialName("birthdate")
    @Serializable(LocalDateIso8601Serializer::class)
    val birthDate: LocalDate? = null,
    @SerialName("teams")
    val teams: List<Team2>? = listOf(),
    @SerialName("analytics")
    val analytics: Analytics? = null,
) {
    /**
     * Output starts with "Player(" rather than the data-class default "Player2(", and nested
     * values use their own toString, so a region prints as Region(id=..., name=...).
     */
    override fun toString(): String =
        "Player(id=$id, nickname=$nickname, firstName=$firstName, lastName=$lastName, height=$height" +
            ", weight=$weight, position=$position, preferredFoot=$preferredFoot, region=$region, sex=$sex" +
            ", birthDate=$birthDate, teams=$teams, analytics=$analytics)"

    /**
     * Each constant is encoded under its lowercase serial name, e.g. Defender as "defender".
     */
    @Serializable
    @SerialName("com.forzafootball.client.Player.Position")
    enum class Position {
        @SerialName("goalkeeper")
        Goalkeeper,

        @SerialName("defender")
        Defender,

        @SerialName("midfielder")
        Midfielder,

        @SerialName("attacker")
        Attacker,

        @SerialName("forward")
        Forward,

        /**
         * Without a serial name this is encoded as "Unknown"; it is the default when the position
         * key is absent.
         */
        Unknown
    }

    @Serializable
    @SerialName("com.forzafootball.client.Player.PreferredFoot")
    enum class PreferredFoot {
        @SerialName("right")
        RIGHT,

        @SerialName("left")
        LEFT,

        @SerialName("both")
        BOTH,

        /**
         * Encoded as "UNKNOWN"; the default when preferred_foot is absent.
         */
        UNKNOWN
    }
}
