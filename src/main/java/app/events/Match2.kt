/*
 * Models a match record decoded with kotlinx.serialization, mapping snake_case JSON keys to Kotlin
 * properties, with nested enums and small data classes for the eliminated side, the clock, the
 * score, the status and the detailed status. Properties without defaults are required, so a
 * payload missing any of them fails to decode, while properties with defaults may be left out.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name names the type in its descriptor and as a polymorphic discriminator
 * value but does not change any field key. For eliminatedSide, a missing key decodes to None while
 * an explicit JSON null decodes to null, so readers can meet both values.
 */
@Serializable
@SerialName("com.forzafootball.client.Match")
data class Match(
    @SerialName("id")
    val id: Long,
    @SerialName("home_team")
    val homeTeam: Team2,
    @SerialName("away_team")
    val awayTeam: Team2,
    @SerialName("attendance")
    val attendance: Long? = null,
    @SerialName("eliminated_side")
    val eliminatedSide: EliminatedSide? = EliminatedSide.None,
    @SerialName("has_live_scores")
    val hasLiveScores: Boolean,
    @SerialName("has_videos")
    val hasVideos: Boolean,
    @SerialName("kickoff_at")
    @Serializable(with = kotlinx.datetime.serializers.InstantIso8601Serializer::class)
    val kickoffAt: kotlinx.datetime.Instant,
    @SerialName("match_time")
    val matchTime: MatchTime,
    @SerialName("red_card_count")
    val redCards: List<Int>,
    @SerialName("round")
    val round: Int? = null,
    @SerialName("score")
    val score: Score? = null,
    @SerialName("series")
    val series: String? = null,
    @SerialName("stages")
    val stages: List<String>,
    @SerialName("status")
    val status: Status,
    @SerialName("status_detail")
    val statusDetail: StatusDetail? = null,
    @SerialName("tournament")
    val tournament: Tournament,
    @SerialName("disabled_features")
    val disabledFeatures: List<String>,
    @SerialName("indicators")
    val indicators: List<String>
) {
    /**
     * Decodes only from the three lowercase strings below, and with default Json settings any
     * other string makes decoding of the whole match fail.
     */
    @Serializable
    @SerialName("com.forzafootball.client.Match.EliminatedSide")
    enum class EliminatedSide {
        @SerialName("home")
        Home,
        @SerialName("away")
        Away,
        @SerialName("none")
        None;
    }

    /**
     * Only length is required; current, added and normalLength become null when their keys are
     * missing, so a match that has not started can still decode.
     */
    @Serializable
    @SerialName("com.forzafootball.client.Match.MatchTime")
    data class MatchTime(
        @SerialName("length")
        val length: Int,
        @SerialName("current")
        val current: Int? = null,
        @SerialName("added")
        val added: Int? = null,
        @SerialName("normal_length")
        val normalLength: Int? = null,
    )

    /**
     * Every score part is optional and decodes to null when absent, so a match with a score object
     * may still lack, for example, a penalty shootout list.
     */
    @Serializable
    @SerialName("com.forzafootball.client.Match.Score")
    data class Score(
        @SerialName("aggregate")
        val aggregate: List<Int>? = null,
        @SerialName("current")
        val current: List<Int>? = null,
        @SerialName("extra_time")
        val extraTime: List<Int>? = null,
        @SerialName("first_half")
        val firstHalf: List<Int>? = null,
        @SerialName("second_half")
        val secondHalf: List<Int>? = null,
        @SerialName("penalty_shootout")
        val penaltyShootout: List<Int>? = null,
    )

    /**
     * Gives the coarse state of the match, while the finer phase or interruption, when present,
     * comes from the separate statusDetail property.
     */
    @Serializable
    @SerialName("com.forzafootball.client.Match.Status")
    enum class Status {
        @SerialName("before")
        Before,
        @SerialName("live")
        Live,
        @SerialName("after")
        After;
    }

    /**
     * Mixes interruption states such as postponed or abandoned with in-play phases such as halves,
     * pauses and extra time, so a single value describes either kind.
     */
    @Serializable
    @SerialName("com.forzafootball.client.Match.StatusDetail")
    enum class StatusDetail {
        @SerialName("postponed")
        Postponed,
        @SerialName("cancelled")
        Cancelled,
        @SerialName("suspended")
        Suspended,
        @SerialName("delayed")
        Delayed,
        @SerialName("abandoned")
        Abandoned,
        @SerialName("interrupted")
        Interrupted,
        @SerialName("first_half")
        FirstHalf,
        @SerialName("halftime_pause")
        HalftimePause,
        @SerialName("second_half")
        SecondHalf,
        @SerialName("awaiting_extra_time")
        AwaitingExtraTime,
        @SerialName("extra_time_first_half")
        ExtraTimeFirstHalf,
        @SerialName("extra_time_halftime_pause")
        ExtraTimeHalftimePause,
        @SerialName("extra_time_second_half")
        ExtraTimeSecondHalf,
        @SerialName("awaiting_penalty_shootout")
        AwaitingPenaltyShootout,
        @SerialName("extra_time")
        ExtraTime,
        @SerialName("penalty_shootout")
        PenaltyShootout;
    }
}
