/*
 * Holds one video as read from JSON, and also acts as share content and as a holder of live
 * counters. Server counts and flags seed LiveData holders that are created on first read and then
 * reused. Sharing builds one BranchUniversalObject from deeplinkPath, which is derived from
 * contentType, and keeps it for later calls. canAccess combines the premium flag, paid content and
 * stream type with the current user's state.
 */
package se.velrivik.pitch.model.entities.response

import android.app.Activity
import android.content.Context

import androidx.activity.u
import androidx.lifecycle.MutableLiveData

import com.ajansnaber.goztepe.R

import analytics.VideoAnalyticsEvents

import app.feed.model.LocalLike

import share.ExtraKey
import share.ShareHelper
import share.ShareableContent
import share.replacePlaceholders

import io.branch.indexing.BranchUniversalObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.CountersContainer
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.response.content.PaidContent
import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.LogChannels

/**
 * Gson fills these fields by their JSON keys. The private m-prefixed counts and flags only seed
 * their LiveData when that LiveData is first created.
 */
data class Video(@SerializedName("id") val id: Long,
                 @SerializedName("playlist_url") val playlistUrl: String?,
                 @SerializedName("premium") val isPremium: Boolean,
                 @SerializedName("comments_count") private val mCommentsCount: Long = 0,
                 @SerializedName("likes") private var mLikes: Long = 0,
                 @SerializedName("views") private val mViews: Long = 0,
                 @SerializedName("is_commented") private val commented: Boolean = false,
                 @SerializedName("liked") private var mLiked: Boolean = false,
                 @SerializedName("title") val title: String? = null,
                 @SerializedName("small_thumbnail_url") val smallThumbnailUrl: String? = null,
                 @SerializedName("large_thumbnail_url") val largeThumbnailUrl: String? = null,
                 @SerializedName("duration") val duration: Long = 0,
                 @SerializedName("type") val type: Type? = null,
                 @SerializedName("series_label") val seriesLabel: String? = null,
                 @SerializedName("topic") val socketChannel: String? = null,
                 @SerializedName("external_player_code") val entryId: String? = null,
                 @SerializedName("paid_content") val paidContent: PaidContent? = null,
                 @SerializedName("source_video_id") val sourceVideoId: String? = null) : Serializable,
        CountersContainer, ShareableContent {

    /**
     * Reads either inserted_at or created_at. Gson sets it by reflection even though the setter is
     * private.
     */
    @SerializedName(value = "inserted_at", alternate = ["created_at"])
    var insertedAt: Date? = null
        private set

    /**
     * Transient fields are skipped by both Gson and Java serialization. After a round trip they
     * are null and get rebuilt from the m-fields, so values posted to the old LiveData are lost.
     */
    @Transient private var commentsCountLiveData: MutableLiveData<Long>? = null
    @Transient private var likesLiveData: MutableLiveData<Long>? = null
    @Transient private var viewsLiveData: MutableLiveData<Long>? = null
    @Transient private var likedLiveData: MutableLiveData<Boolean>? = null
    @Transient private var commentedLiveData: MutableLiveData<Boolean>? = null

    // Share object is built once and reused
    @Transient private var buo: BranchUniversalObject? = null

    override val apiVariant: String?
        get() = null
    override val contentType: String
        get() = when (type) {
            Type.VIDEO -> Type.VIDEO.name
            Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> Type.HORIZONTAL_LIVE.name
            else -> type?.name ?: Type.VIDEO.name
        }
    override val objectId: String
        get() = id.toString()
    override val overrideLink: String? get() = null
    override val isBranchObjectPremium: Boolean get() = isPremium

    /**
     * Fills the string's placeholders from getExtras, so the video title can appear in the text.
     * Types other than VIDEO and the two live types get no prefix.
     */
    override fun getLinkTextPrefix(context: Context): String? = when (type) {
        Type.VIDEO -> context.getString(R.string.share_video_text).replacePlaceholders(getExtras(context))
        Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> context.getString(R.string.share_livestream_text).replacePlaceholders(getExtras(context))
        else -> null
    }

    override fun getLinkTextSuffix(context: Context) = ShareableContent.ShareDefaults.defaultLinkSuffix(context)
    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
    /**
     * Once buo is cached it is returned as is, so the context and index modes passed on later
     * calls have no effect.
     */
    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject =
            buo ?: BranchUniversalObject().apply {
                setCanonicalIdentifier(deeplinkPath)
                setCanonicalUrl("exampleapp://" + deeplinkPath)
                this@Video.title?.let { setTitle(it) }
                // Any other type, including null, gets no description; its name is logged instead.
                when (this@Video.type) {
                    Type.VIDEO -> setContentDescription(context.getString(R.string.share_video_description).replacePlaceholders(getExtras(context)))
                    Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> setContentDescription(context.getString(R.string.share_livestream_description).replacePlaceholders(getExtras(context)))
                    else -> AppLogger.logTagged(LogChannels.main, Objects.toString(this@Video.type))
                }
                (this@Video.largeThumbnailUrl ?: this@Video.smallThumbnailUrl)?.let { setContentImageUrl(it) }
                setContentIndexingMode(contentIndexMode)
                setLocalIndexMode(localIndexMode)
            }.also { buo = it }

    override val deeplinkPath: String get() = contentType + "/" + id

    /**
     * The trailing lambda goes to ShareHelper.shareItem. It tracks a series share only when
     * hasSeries is true.
     */
    fun onVideoShare(activity: Activity) {
        ShareHelper.shareItem(activity, this, FirebaseEvents.SharedEventNames.VIDEO_SHARED, null) {
            if (hasSeries) {
                VideoAnalyticsEvents.seriesShared.track(u.h)
            }
        }
    }

    /**
     * A premium video needs a current user whose canAccessPremiumContent is true. After that, paid
     * content and the two STREAM_AMG types also need a confirmed user. For example, a non-premium
     * STREAM_AMG_LIVE returns false while the user is unconfirmed.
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

    /**
     * Starts from the default share extras and adds TITLE, which may be null.
     */
    fun getExtras(context: Context): Map<ExtraKey, String?> = ShareableContent.ShareDefaults.defaultExtras(context).apply { put(ExtraKey.TITLE, title) }

    /**
     * Counts as paid only when paidContent exists and carries a productId.
     */
    val isPaidContentType: Boolean get() = paidContent?.productId != null

    /**
     * True when either a playlist URL or an external player code is present.
     */
    val isOwned: Boolean get() = playlistUrl != null || entryId != null

    /**
     * Each getter creates its LiveData on first access, seeded with the server value. The instance
     * is cached, so every observer shares it.
     */
    override val commentsCount: MutableLiveData<Long> get() = commentsCountLiveData ?: MutableLiveData(mCommentsCount).also { commentsCountLiveData = it }
    override val likes: MutableLiveData<Long> get() = likesLiveData ?: MutableLiveData(mLikes).also { likesLiveData = it }
    override val views: MutableLiveData<Long> get() = viewsLiveData ?: MutableLiveData(mViews).also { viewsLiveData = it }
    fun isLiked(): MutableLiveData<Boolean> = likedLiveData ?: MutableLiveData(mLiked).also { likedLiveData = it }
    fun isCommented(): MutableLiveData<Boolean> = commentedLiveData ?: MutableLiveData(commented).also { commentedLiveData = it }

    /**
     * Stores the local like state, then posts it. postValue can be called off the main thread, and
     * observers receive the value later on the main thread.
     */
    fun setLikeData(likeModel: LocalLike) {
        mLiked = likeModel.isLiked
        isLiked().postValue(mLiked)
    }

    val durationText: String
        get() {
            // Chooses the hour pattern only when the duration reaches a full hour. For example,
            // 3,725,000 ms gives "1:02:05" and 95,000 ms gives "1:35".
            val pattern = if (TimeUnit.MILLISECONDS.toHours(duration) > 0) "H:mm:ss" else "m:ss"
            return with(SimpleDateFormat(pattern, Locale.getDefault())) {
                // The duration is formatted as a Date counted from the epoch. GMT keeps the local
                // time-zone offset from changing the hours shown.
                timeZone = TimeZone.getTimeZone("GMT")
                return@with format(duration)
            }
        }

    /**
     * A video belongs to a series whenever seriesLabel is set. This also decides whether
     * onVideoShare tracks a series share.
     */
    val hasSeries: Boolean get() = seriesLabel != null
}
