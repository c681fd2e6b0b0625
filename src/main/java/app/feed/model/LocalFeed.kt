/*
 * Holds a feed item as a flat, immutable value and converts it to and from the response Feed. The
 * secondary constructor reads a Feed and unwraps its wrapped counters and texts into plain fields.
 * toFeed builds a Feed back from those fields. A round trip keeps most data but turns missing
 * counts and flags into zero or false, and turns missing latest comments into an empty list.
 */
package app.feed.model

import java.util.Date
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.content.PaidContent
import com.google.gson.annotations.SerializedName

/**
 * typeId is computed once from the type and id given at construction, so an id of 42 gives the
 * type's strId followed by ":42". Because copy() passes the current typeId along, copy(id = 5)
 * keeps the old key unless typeId is also given. When Gson serializes this class, it uses the
 * snake_case keys from the annotations for seriesLabel, isNew and productId.
 */
data class LocalFeed(
    val id: Long = 0L,
    val awayTeamBadgeUrl: String? = null,
    val awayTeamName: String? = null,
    val awayTeamScore: Int = 0,
    val homeTeamBadgeUrl: String? = null,
    val homeTeamName: String? = null,
    val homeTeamScore: Int? = null,
    val insertedAt: Date? = null,
    val createdAt: Date? = null,
    val kickoffAt: Date? = null,
    val mLiked: Boolean = false,
    val mLikes: Long = 0L,
    val playlistUrl: String? = null,
    val smallThumbnailUrl: String? = null,
    val largeThumbnailUrl: String? = null,
    val matchTimeMins: Int? = null,
    val stadiumBackgroundUrl: String? = null,
    val stadiumName: String? = null,
    val tournamentName: String? = null,
    val mCommentsCount: Long = 0L,
    val mTitle: String? = null,
    val mText: String? = null,
    val mViews: Long = 0L,
    val commented: Boolean = false,
    val isPremium: Boolean = false,
    val duration: Long = 0L,
    val type: Type = Type.ALL,
    val matchStatus: MatchStatus? = null,
    val mImages: List<ImageDescription>? = null,
    val mLatestComments: List<Comment>? = null,
    val mUser: User? = null,
    val ordering: Int = 0,
    val isLive: Boolean? = null,
    // Unique key combining the feed type and the item id
    val typeId: String = type.strId + ":" + id,
    @SerializedName("series_label")
    val seriesLabel: String? = null,
    @SerializedName("is_new")
    val isNew: Boolean = false,
    @SerializedName("product_id")
    val productId: String? = null
) {
    /**
     * Each date falls back to the other, so if either insertedAt or createdAt is set, both end up
     * set. For the value-wrapped fields, a null liked, likes, commentsCount or views becomes false
     * or 0, while title and text stay nullable. ordering keeps its default of 0, and typeId is
     * derived from feed.type and feed.id. productId is null when paidContent is absent.
     */
    constructor(feed: Feed) : this(
        feed.id,
        feed.awayTeamBadgeUrl,
        feed.awayTeamName,
        feed.awayTeamScore,
        feed.homeTeamBadgeUrl,
        feed.homeTeamName,
        feed.homeTeamScore,
        feed.insertedAt ?: feed.createdAt,
        feed.createdAt ?: feed.insertedAt,
        feed.kickoffAt,
        feed.liked.value ?: false,
        feed.likes.value ?: 0L,
        feed.playlistUrl,
        feed.smallThumbnailUrl,
        feed.largeThumbnailUrl,
        feed.matchTimeMins,
        feed.stadiumBackgroundUrl,
        feed.stadiumName,
        feed.tournamentName,
        feed.commentsCount.value ?: 0L,
        feed.title.value,
        feed.text.value,
        feed.views.value ?: 0L,
        feed.commented,
        feed.isPremium,
        feed.duration,
        feed.type,
        feed.matchStatus,
        feed.mImages,
        feed.mLatestComments,
        feed.user,
        isLive = feed.live,
        seriesLabel = feed.seriesLabel,
        isNew = feed.isNew,
        productId = feed.paidContent?.productId
    )

    /**
     * paidContent is rebuilt only when productId is non-null, by wrapping it in
     * PaidContent.ProductId. ordering and typeId are not passed to Feed. A null mLatestComments is
     * sent as an empty list.
     */
    fun toFeed() = Feed(
        id,
        awayTeamBadgeUrl,
        awayTeamName,
        awayTeamScore,
        homeTeamBadgeUrl,
        homeTeamName,
        homeTeamScore,
        insertedAt ?: createdAt,
        createdAt ?: insertedAt,
        kickoffAt,
        mLiked,
        mLikes,
        playlistUrl,
        smallThumbnailUrl,
        largeThumbnailUrl,
        matchTimeMins,
        stadiumBackgroundUrl,
        stadiumName,
        tournamentName,
        type,
        mLatestComments ?: emptyList(),
        mCommentsCount,
        mTitle,
        mText,
        mViews,
        commented,
        mUser,
        isPremium,
        matchStatus,
        mImages,
        duration,
        live = isLive,
        seriesLabel = seriesLabel,
        isNew = isNew,
        paidContent = productId?.let { PaidContent(PaidContent.ProductId(it)) }
    )
}
