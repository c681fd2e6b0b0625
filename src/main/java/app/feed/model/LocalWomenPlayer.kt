/*
 * Holds one player record as an immutable value: identity and names, team and lineup placement,
 * season counters such as goals, cards, matches and minutes, body measures, photo URLs and a few
 * percentages.
 */
package app.feed.model

import java.util.Date

import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.response.Foot
import se.velrivik.pitch.model.entities.response.Lineup
import se.velrivik.pitch.model.entities.response.PlayerPosition
import se.velrivik.pitch.model.entities.response.Region
import se.velrivik.pitch.model.entities.response.TeamType

/**
 * Counters and measures are non-null Int or Float, so a missing value cannot be null and must be
 * given a number. Descriptive fields such as names, dates, position, foot and region are nullable.
 * The three photo URL fields are independent, and none is derived from another here.
 */
data class LocalWomenPlayer(
    val id: Long,
    val mName: String?,
    val birthday: Date?,
    val teamType: TeamType?,
    val assists: Int,
    val doubleYellowCards: Int,
    val yellowCards: Int,
    val externalId: Long,
    val mFirstName: String?,
    val gender: Gender?,
    val goals: Int,
    val height: Float,
    val insertedAt: Date?,
    val mLastName: String?,
    val lineup: Lineup?,
    val lineupOrder: Int,
    val lineupShirtNumber: Int,
    val matches: Int,
    val matchesStarting: Int,
    val minutesPlayed: Int,
    val nickname: String?,
    val photoFullUrl: String?,
    val photoFullUrlCorrected: String?,
    val photoThumbnailUrl: String?,
    val position: PlayerPosition?,
    val preferredFoot: Foot?,
    val redCards: Int,
    val region: Region?,
    val substsInt: Int,
    val substsOut: Int,
    val teamId: Long,
    val updatedAt: Date?,
    val userId: String?,
    val weight: Float,
    val minutesPlayedPercent: Float,
    val startingElevenPercentage: Float,
    val mvp: Int,
    val externalPlayerUrl: String?
)
