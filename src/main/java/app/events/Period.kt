/*
 * Describes one match period and its events; Type maps snake_case wire strings to enum constants.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.Period")
data class Period(
    val type: Type,
    val score: List<Int>?,
    val live: Boolean,
    val events: List<MatchEvent2>,
) {
    @Serializable
    @SerialName("com.forzafootball.client.Period.Type")
    enum class Type {
        /**
         * Each constant decodes only from its snake_case serial name, not its Kotlin name.
         */
        @SerialName("before_match") BeforeMatch,
        @SerialName("first_half") FirstHalf,
        @SerialName("extra_time_first_half") ExtraTimeFirstHalf,
        @SerialName("halftime") Halftime,
        @SerialName("second_half") SecondHalf,
        @SerialName("extra_time_second_half") ExtraTimeSecondHalf,
        @SerialName("penalty_shootout") PenaltyShootout,
        @SerialName("after_match") AfterMatch,
    }
}
