/*
 * Holds one match: Gson fills the primary constructor from backend JSON, and the secondary
 * constructor feeds the same fields in another argument order. Status flags all come from
 * matchStatus, and the text helpers build the title, minute, kickoff and score from the parsed
 * fields. Five parsed values (comment count, liked, likes, views, latest comments) are each
 * wrapped in a lazily built MutableLiveData, so screens can change them in place after loading. A
 * copy() gets no holders and seeds fresh ones from its constructor values, not from the source's
 * current LiveData values, so edits made through the holders do not carry into copies.
 */
package se.velrivik.pitch.model.entities.team

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.DateFormat
import java.util.Date
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.AttachedLivestream
import se.velrivik.pitch.model.entities.response.Comment

/**
 * A match as the backend sends it. The counters, the liked flag and the latest comments are read
 * through LiveData holders made from the fields on first use; only constructor properties take
 * part in equals, hashCode and copy.
 */
data class Match(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("away_team") val awayTeam: Team? = null,
    @SerializedName("away_team_badge_url") val awayTeamBadgeUrl: String? = null,
    @SerializedName("away_team_logo_url") val awayTeamLogoUrl: String? = null,
    @SerializedName("away_team_name") val awayTeamName: String = "",
    @SerializedName("away_team_score") val awayTeamScore: Int = 0,
    @SerializedName("comments_count") private val mCommentsCount: Long = 0L,
    @SerializedName("home") val home: Boolean = false,
    @SerializedName("home_team") val homeTeam: Team? = null,
    @SerializedName("home_team_badge_url") val homeTeamBadgeUrl: String? = null,
    @SerializedName("home_team_logo_url") val homeTeamLogoUrl: String? = null,
    @SerializedName("home_team_name") val homeTeamName: String = "",
    @SerializedName("home_team_score") val homeTeamScore: Int = 0,
    @SerializedName("inserted_at") val insertedAt: String? = null,
    @SerializedName("is_commented") val isCommented: Boolean = false,
    @SerializedName("kickoff_at") val kickoffAt: Date = Date(0L),
    @SerializedName("latest_comments") val mLatestComments: List<Comment>? = null,
    @SerializedName("liked") private val mLiked: Boolean = false,
    @SerializedName("likes") private val mLikes: Long = 0L,
    @SerializedName("match_time_mins") val matchTimeMins: Int? = null,
    @SerializedName("pinned") val pinned: Boolean = false,
    @SerializedName("result") val result: String? = null,
    @SerializedName("score") val score: Score? = null,
    @SerializedName("stadium_background_url") val stadiumBackgroundUrl: String? = null,
    @SerializedName("stadium_name") val stadiumName: String? = null,
    @SerializedName("status") val matchStatus: MatchStatus? = null,
    @SerializedName("status_detail") val statusDetail: MatchStatus.Detail? = null,
    @SerializedName("team_id") val teamId: Long = 0L,
    @SerializedName("tournament_name") val tournamentName: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("views") private val mViews: Long = 0L,
    @SerializedName("attached_livestream") val attachedLivestream: AttachedLivestream? = null,
    @SerializedName("external_id") val externalId: Long = 0L,
    @SerializedName("topic") val socketChannel: String? = null,
    @SerializedName("competition") val competition: String? = null,
    @SerializedName("unread_count") val unreadCount: Int? = null,
    @SerializedName("tournament_calendar") val tournamentCalendar: String? = null,
    @SerializedName("scores") val scores: Scores? = null,
    @SerializedName("web_url") val webUrl: String? = null,
    @SerializedName("tournament_id") val tournamentId: String? = null
) : Serializable {

    /** A basketball match's detailed scores; total holds the final home and away points. */
    data class Scores(@SerializedName("total") val total: Total? = null) : Serializable {
        /**
         * Both sides are nullable, so a total missing from the JSON stays null rather than reading
         * as 0.
         */
        data class Total(
            @SerializedName("home") val home: Int? = null,
            @SerializedName("away") val away: Int? = null
        ) : Serializable
    }

    /** The form the local match tables rebuild a match with (id comes last here). */
    constructor(
        awayTeam: Team?, awayTeamBadgeUrl: String?, awayTeamLogoUrl: String?, awayTeamName: String,
        awayTeamScore: Int, commentsCount: Long, home: Boolean, homeTeam: Team?, homeTeamBadgeUrl: String?,
        homeTeamLogoUrl: String?, homeTeamName: String, homeTeamScore: Int, insertedAt: String?,
        isCommented: Boolean, kickoffAt: Date, latestComments: List<Comment>, liked: Boolean, likes: Long,
        matchTimeMins: Int?, pinned: Boolean, result: String?, score: Score?, stadiumBackgroundUrl: String?,
        stadiumName: String?, matchStatus: MatchStatus?, statusDetail: MatchStatus.Detail?, teamId: Long,
        tournamentName: String?, type: String?, views: Long, attachedLivestream: AttachedLivestream?,
        externalId: Long, id: Long, competition: String? = null, tournamentCalendar: String? = null
    ) : this(
        id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home,
        homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented,
        kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl,
        stadiumName, matchStatus, statusDetail, teamId, tournamentName, type, views, attachedLivestream,
        externalId, competition = competition, tournamentCalendar = tournamentCalendar
    )

    // kotlin.jvm.Transient makes this a transient JVM field, so Gson and Java serialization both
    // skip it. MutableLiveData is not Serializable, so without the marker serializing a Match
    // whose holder had been read would fail. After deserialization the field is null and the
    // getter rebuilds it from mCommentsCount.
    @Transient private var commentsCountLiveData: MutableLiveData<Long>? = null
    // Same pattern as commentsCountLiveData: a transient cache, built from mLiked on first read of
    // liked.
    @Transient private var likedLiveData: MutableLiveData<Boolean>? = null
    // Transient cache for likes, seeded from mLikes.
    @Transient private var likesLiveData: MutableLiveData<Long>? = null
    // Transient cache for views, seeded from mViews.
    @Transient private var viewsLiveData: MutableLiveData<Long>? = null
    // Transient cache for latestComments. The element type allows null because mLatestComments is
    // null when the JSON omits the list.
    @Transient private var latestCommentsLiveData: MutableLiveData<List<Comment>?>? = null

    // The first read creates the holder from the parsed field and keeps it, so later reads return
    // the same instance that observers are attached to. Values posted to the holder never reach
    // mCommentsCount.
    val commentsCount: MutableLiveData<Long>
        get() = commentsCountLiveData ?: MutableLiveData(mCommentsCount).also { commentsCountLiveData = it }
    // Seeded from mLiked. A like toggled in the UI changes only this holder, so the parsed flag
    // and equals keep the old value.
    val liked: MutableLiveData<Boolean>
        get() = likedLiveData ?: MutableLiveData(mLiked).also { likedLiveData = it }
    // Seeded from mLikes. Counter updates go through the holder, which keeps the parsed field
    // unchanged.
    val likes: MutableLiveData<Long>
        get() = likesLiveData ?: MutableLiveData(mLikes).also { likesLiveData = it }
    // Seeded from mViews, following the same caching rule as the other holders.
    val views: MutableLiveData<Long>
        get() = viewsLiveData ?: MutableLiveData(mViews).also { viewsLiveData = it }
    // Can start as null when the match came without latest_comments. Observers must handle a null
    // list as well as an empty one.
    val latestComments: MutableLiveData<List<Comment>?>
        get() = latestCommentsLiveData ?: MutableLiveData(mLatestComments).also { latestCommentsLiveData = it }

    // When matchStatus is null, all four flags below are false.
    val isBefore: Boolean get() = matchStatus == MatchStatus.BEFORE
    val isLive: Boolean get() = matchStatus == MatchStatus.LIVE
    // PLAYED and AFTER both count as finished. A match with either status is after, never live or
    // before.
    val isAfter: Boolean get() = matchStatus == MatchStatus.AFTER || matchStatus == MatchStatus.PLAYED
    val isCancelled: Boolean get() = matchStatus == MatchStatus.CANCELLED

    /** "Home - Away". */
    val title: String get() = "$homeTeamName - $awayTeamName"

    /** The minute of a running match ("67'"); empty before the clock starts. */
    val matchTime: LiveData<String>
        get() = MutableLiveData(matchTimeMins?.let { "$it'" }.orEmpty())

    /** The label over the score: the minute while live, else nothing. */
    fun getTimerLabel(context: Context): LiveData<String> =
        MutableLiveData(if (isLive) matchTimeMins?.let { "$it'" }.orEmpty() else "")

    /** The kickoff date and time in the device's medium and short styles. */
    fun getParsedMatchDate(context: Context): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(kickoffAt)

    /** "2 - 1", with the shoot-out goals after it when there were any: "1 - 1 (4 - 3)". */
    fun getDisplayScore(context: Context): String {
        // Shoot-out goals are added only when score exists and both penalty counts are non-null.
        // If score is null or either side is missing, this is empty and the result is just "2 -
        // 2".
        val penalties = score?.let { s ->
            if (s.homeTeamPenalty != null && s.awayTeamPenalty != null) " (${s.homeTeamPenalty} - ${s.awayTeamPenalty})" else null
        }.orEmpty()
        // The main numbers come from homeTeamScore and awayTeamScore, not from score or scores.
        // Those fields default to 0, so a match whose JSON lacks them reads "0 - 0".
        return "$homeTeamScore - $awayTeamScore$penalties"
    }
}
