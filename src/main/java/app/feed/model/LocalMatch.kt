/*
 * Flat, immutable snapshot of one match. It pairs each side's nullable Team object with that
 * side's separately held name, score and image URLs. It also carries counters, status details,
 * comments and an optional attached livestream.
 */
package app.feed.model

import java.util.Date
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.AttachedLivestream
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Score
import se.velrivik.pitch.model.entities.team.Team

/**
 * Generated equals and hashCode compare every property, so two instances differ as soon as a
 * counter such as mLikes or mViews changes. Kickoff time, both team names and both scores are
 * non-null and must be given, while images, status and livestream may be null.
 */
data class LocalMatch(
    val id: Long,
    val awayTeam: Team?,
    val awayTeamBadgeUrl: String?,
    val awayTeamLogoUrl: String?,
    val awayTeamName: String,
    val awayTeamScore: Int,
    val mCommentsCount: Long,
    val home: Boolean,
    val homeTeam: Team?,
    val homeTeamBadgeUrl: String?,
    val homeTeamLogoUrl: String?,
    val homeTeamName: String,
    val homeTeamScore: Int,
    val insertedAt: String?,
    val isCommented: Boolean,
    val kickoffAt: Date,
    val mLatestComments: List<Comment>?,
    val mLiked: Boolean,
    val mLikes: Long,
    val matchTimeMins: Int?,
    val pinned: Boolean,
    val result: String?,
    val score: Score?,
    val stadiumBackgroundUrl: String?,
    val stadiumName: String?,
    val matchStatus: MatchStatus?,
    val statusDetail: MatchStatus.Detail?,
    val teamId: Long,
    val tournamentName: String?,
    val type: String?,
    val mViews: Long,
    val attachedLivestream: AttachedLivestream?,
    val externalId: Long,
)
