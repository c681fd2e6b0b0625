package se.velrivik.pitch.model.entities.response

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.feed.model.LocalLike
import com.google.gson.annotations.SerializedName
import io.branch.indexing.BranchUniversalObject
import java.io.Serializable
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.text.SimpleDateFormat
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.CountersContainer
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.content.PaidContent
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import share.ShareHelper
import share.ShareableContent

/**
 * An item of the feed (article, video, topic, livestream, match card...) as the backend sends it.
 * The counters, the liked flag, title and text are read through LiveData holders that are made
 * from the fields on first use; only constructor properties take part in equals, hashCode and copy.
 */
data class Feed(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("away_team_badge_url") val awayTeamBadgeUrl: String? = null,
    @SerializedName("away_team_name") val awayTeamName: String? = null,
    @SerializedName("away_team_score") val awayTeamScore: Int = 0,
    @SerializedName("home_team_badge_url") val homeTeamBadgeUrl: String? = null,
    @SerializedName("home_team_name") val homeTeamName: String? = null,
    @SerializedName("home_team_score") val homeTeamScore: Int? = null,
    @SerializedName("inserted_at") val insertedAt: Date? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("kickoff_at") val kickoffAt: Date? = null,
    @SerializedName("liked") private var mLiked: Boolean = false,
    @SerializedName("likes") private var mLikes: Long = 0L,
    @SerializedName("playlist_url") val playlistUrl: String? = null,
    @SerializedName("small_thumbnail_url") val smallThumbnailUrl: String? = null,
    @SerializedName("large_thumbnail_url") val largeThumbnailUrl: String? = null,
    @SerializedName("match_time_mins") val matchTimeMins: Int? = null,
    @SerializedName("stadium_background_url") val stadiumBackgroundUrl: String? = null,
    @SerializedName("stadium_name") val stadiumName: String? = null,
    @SerializedName("tournament_name") val tournamentName: String? = null,
    @SerializedName("type") val type: Type = Type.ALL,
    @SerializedName("latest_comments") val mLatestComments: List<Comment>? = null,
    @SerializedName("comments_count") private val mCommentsCount: Long = 0L,
    @SerializedName("title") private val mTitle: String? = null,
    @SerializedName(value = "text", alternate = ["body"]) private val mText: String? = null,
    @SerializedName("views") private val mViews: Long = 0L,
    @SerializedName("is_commented") val commented: Boolean = false,
    @SerializedName("user") val user: User? = null,
    @SerializedName("premium") val isPremium: Boolean = false,
    @SerializedName("match_status") val matchStatus: MatchStatus? = null,
    @SerializedName("images") val mImages: List<ImageDescription>? = null,
    @SerializedName("duration") val duration: Long = 0L,
    @SerializedName("live") val live: Boolean? = null,
    @SerializedName("series_label") val seriesLabel: String? = null,
    @SerializedName("is_new") val isNew: Boolean = false,
    @SerializedName("paid_content") val paidContent: PaidContent? = null,
    @SerializedName("updated_at") val updatedAt: Date? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("topic") val socketChannel: String? = null
) : Serializable, CountersContainer, ShareableContent {

    /** The form the local topic table rebuilds a topic with. */
    constructor(
        id: Long,
        createdAt: Date?,
        updatedAt: Date?,
        liked: Boolean,
        likes: Long,
        latestComments: List<Comment>?,
        commentsCount: Long,
        title: String?,
        text: String?,
        views: Long,
        commented: Boolean,
        user: User?,
        premium: Boolean,
        imageDescriptions: List<ImageDescription>?,
        duration: Long,
        type: Type
    ) : this(
        id = id, createdAt = createdAt, updatedAt = updatedAt, mLiked = liked, mLikes = likes,
        mLatestComments = latestComments, mCommentsCount = commentsCount, mTitle = title, mText = text,
        mViews = views, commented = commented, user = user, isPremium = premium, mImages = imageDescriptions,
        duration = duration, type = type
    )

    @Transient private var likedLiveData: MutableLiveData<Boolean>? = null
    @Transient private var likesLiveData: MutableLiveData<Long>? = null
    @Transient private var commentsCountLiveData: MutableLiveData<Long>? = null
    @Transient private var viewsLiveData: MutableLiveData<Long>? = null
    @Transient private var titleLiveData: MutableLiveData<String?>? = null
    @Transient private var textLiveData: MutableLiveData<String?>? = null
    @Transient private var latestCommentsLiveData: MutableLiveData<List<Comment>?>? = null

    val liked: MutableLiveData<Boolean>
        get() = synchronized(this) { likedLiveData ?: MutableLiveData(mLiked).also { likedLiveData = it } }
    override val likes: MutableLiveData<Long>
        get() = likesLiveData ?: MutableLiveData(mLikes).also { likesLiveData = it }
    override val commentsCount: MutableLiveData<Long>
        get() = commentsCountLiveData ?: MutableLiveData(mCommentsCount).also { commentsCountLiveData = it }
    override val views: MutableLiveData<Long>
        get() = viewsLiveData ?: MutableLiveData(mViews).also { viewsLiveData = it }
    val title: MutableLiveData<String?>
        get() = titleLiveData ?: MutableLiveData(mTitle).also { titleLiveData = it }
    val text: MutableLiveData<String?>
        get() = textLiveData ?: MutableLiveData(mText).also { textLiveData = it }

    val images: List<ImageDescription>?
        get() = mImages

    val latestComments: MutableLiveData<List<Comment>?>
        get() = latestCommentsLiveData ?: MutableLiveData(mLatestComments).also { latestCommentsLiveData = it }

    /** The locally stored like of this item; setting it updates the liked flag. */
    @Transient
    var likeData: LocalLike? = null
        @JvmName("assignLikeData") set(value) {
            field = value
            value?.let { setLikeData(it) }
        }

    /**
     * The field is updated too, so a holder made later starts from the new state; postValue lets
     * this run off the main thread.
     */
    fun setLikeData(likeModel: LocalLike) {
        mLiked = likeModel.isLiked
        liked.postValue(mLiked)
    }

    /** A paidContent without a productId does not count as paid. */
    val isPaidContentType: Boolean
        get() = paidContent?.productId != null

    /**
     * Premium items need a user with premium access; paid items and both stream types need a
     * confirmed user. Anything else is open to all.
     */
    fun canAccess(): Boolean {
        if (isPremium) {
            val currentUser = CurrentUser.getCurrentUser()
            if (currentUser == null || !currentUser.canAccessPremiumContent) {
                return false
            }
        }
        return (!isPaidContentType || CurrentUser.isConfirmed())
                && (type !in listOf(Type.STREAM_AMG_VIDEO, Type.STREAM_AMG_LIVE) || CurrentUser.isConfirmed())
    }

    /** A feed video that belongs to a series carries its series label. */
    val hasSeries: Boolean get() = seriesLabel != null

    /** The duration (ms) as the feed card shows it: "m:ss", or "H:mm:ss" from one hour up. */
    val durationText: String
        get() {
            val pattern = if (TimeUnit.MILLISECONDS.toHours(duration) > 0) "H:mm:ss" else "m:ss"
            return SimpleDateFormat(pattern, Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("GMT") }
                .format(duration)
        }

    /** The feed card's share button for a video item. */
    fun onVideoShare(activity: Activity) {
        ShareHelper.shareItem(activity, this, FirebaseEvents.SharedEventNames.VIDEO_SHARED)
    }

    // Shared as its type's deep link ("ARTICLE/12" opens the article), with the title before the link.
    override val isBranchObjectPremium: Boolean get() = isPremium
    override val contentType: String get() = type.name
    override val objectId: String get() = id.toString()
    override val deeplinkPath: String get() = "$contentType/$id"
    override fun getLinkTextPrefix(context: Context): String? = mTitle

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject = BranchUniversalObject().apply {
        setCanonicalIdentifier(deeplinkPath)
        mTitle?.let { setTitle(it) }
        (largeThumbnailUrl ?: smallThumbnailUrl)?.let { setContentImageUrl(it) }
        setContentIndexingMode(contentIndexMode)
        setLocalIndexMode(localIndexMode)
    }
}
