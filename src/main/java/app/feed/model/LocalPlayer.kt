/*
 * Immutable player profile that combines identity, lineup placement and season statistics in one
 * value. Descriptive fields are nullable, while the counters and percentages are non-null numbers.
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
 * Every statistic is a non-nullable Int or Float, so each instance carries a concrete number for
 * it, while name parts, photos, dates and enums may be null. Equality compares all fields,
 * including both photoFullUrl and photoFullUrlCorrected.
 */
data class LocalPlayer(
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
    val externalPlayerUrl: String?,
)
