/*
 * Holds the full match payload decoded with kotlinx.serialization, mapping snake_case JSON keys
 * onto properties and parsing the kickoff time as an ISO-8601 instant. Properties without defaults
 * must be present when decoding, while defaulted ones fall back when their key is absent. toMatch
 * narrows the record to a Match with only the shared summary fields, so callers needing meetings,
 * the other leg, squad averages, stadium, referee, managers or forms must keep the MatchDetails
 * itself.
 */
package app.events

import app.events.Match.EliminatedSide
import app.events.Match.MatchTime
import app.events.Match.Score
import app.events.Match.Status
import app.events.Match.StatusDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type in its serial descriptor, so
 * renaming the class leaves the encoded name unchanged.
 */
@Serializable
@SerialName("com.forzafootball.client.MatchDetails")
data class MatchDetails(
    val id: Long,
    @SerialName("home_team")
    val homeTeam: Team2,
    @SerialName("away_team")
    val awayTeam: Team2,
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
    val round: Int? = null,
    val score: Score? = null,
    val series: String? = null,
    val stages: List<String>,
    val status: Status,
    @SerialName("status_detail")
    val statusDetail: StatusDetail? = null,
    val tournament: Tournament,
    @SerialName("disabled_features")
    val disabledFeatures: List<String>,
    val indicators: List<String>,
    @SerialName("previous_meetings")
    val previousMeetings: List<Match>,
    @SerialName("other_leg")
    val otherLeg: Match? = null,
    @SerialName("average_squad_age")
    @JvmField
    val averageSquadAge: List<Float>? = null,
    @SerialName("average_squad_height")
    @JvmField
    val averageSquadHeight: List<Float>? = null,
    @JvmField
    val stadium: Stadium? = null,
    @SerialName("main_referee_name")
    @JvmField
    val mainRefereeName: String? = null,
    @JvmField
    val managers: Managers? = null,
    val forms: TeamForms? = null,
) {
    // Copies the summary fields one to one and drops every detail-only field; a field added to
    // both classes is lost here unless it is also passed below.
    fun toMatch(): Match {
        return Match(
            id = id,
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            attendance = attendance,
            eliminatedSide = eliminatedSide,
            hasLiveScores = hasLiveScores,
            hasVideos = hasVideos,
            kickoffAt = kickoffAt,
            matchTime = matchTime,
            redCards = redCards,
            round = round,
            score = score,
            series = series,
            stages = stages,
            status = status,
            statusDetail = statusDetail,
            tournament = tournament,
            disabledFeatures = disabledFeatures,
            indicators = indicators,
        )
    }

    // Each side is nullable on its own and is null when its key is absent, and @JvmField exposes
    // home and away to Java as plain fields without getters.
    @Serializable
    @SerialName("com.forzafootball.client.MatchDetails.Managers")
    data class Managers(
        @JvmField
        val home: Manager? = null,
        @JvmField
        val away: Manager? = null
    )

    // Only id and name are required, capacity and coordinates become null when absent, and nothing
    // checks how many values coordinates holds.
    @Serializable
    @SerialName("com.forzafootball.client.MatchDetails.Stadium")
    data class Stadium(
        val id: Long,
        @JvmField
        val name: String,
        val capacity: Int? = null,
        val coordinates: List<Double>? = null,
    )
}
