/*
 * A story record read from JSON through Gson's SerializedName mapping, shared as content through a
 * Branch universal object. Each counter or flag reaches the UI as a MutableLiveData that is
 * created on first access from the matching deserialized field and kept from then on. The LiveData
 * caches and the three constructor values marked Transient are skipped by Java serialization and
 * by Gson's default rules, so after either kind of read they start empty. The LiveData caches are
 * then rebuilt from the plain fields. Because it is a data class, equals and hashCode use only the
 * constructor values, never the LiveData holders.
 */
package se.velrivik.pitch.model.entities.story

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import java.util.Date
import kotlin.jvm.Transient
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.CountersContainer
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.User
import share.ExtraKey
import share.ShareableContent
import share.replacePlaceholders
import io.branch.indexing.BranchUniversalObject
import com.google.gson.annotations.SerializedName

data class StoryItem(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("inserted_at") val insertedAt: Date? = null,
        @SerializedName("created_at") val createdAt: Date? = null,
        @SerializedName("liked") var mLiked: Boolean = false,
        @SerializedName("likes") private val mLikes: Long = 0,
        @SerializedName("orientation") val orientation: StoryOrientation = StoryOrientation.PORTRAIT,
        @SerializedName("playlist_url") val playlistUrl: String? = null,
        @SerializedName("small_thumbnail_url") val smallThumbnailUrl: String? = null,
        @SerializedName("large_thumbnail_url") val largeThumbnailUrl: String? = null,
        @SerializedName("type") val type: StoryType,
        @SerializedName("latest_comments") val mLatestComments: List<Comment>? = null,
        @SerializedName("comments_count") private val mCommentsCount: Long = 0L,
        @SerializedName("title") private val mTitle: String? = null,
        @SerializedName("promo_link") val promoLink: String? = null,
        @SerializedName("promo_title") val promoTitle: String? = null,
        @SerializedName("promo_subtitle") val promoSubtitle: String? = null,
        @SerializedName("duration") val duration: Long = 0,
        @SerializedName("views") private val mViews: Long = 0,
        @SerializedName("viewed") private val mViewed: Boolean = false,
        @SerializedName("team_id") val teamId: Long = 0,
        @SerializedName("is_commented") val commented: Boolean = false,
        @SerializedName("storage_id") val storageId: String? = null,
        @SerializedName("premium") val isPremium: Boolean = false,
        @SerializedName("status") val storyStatus: StoryStatus = StoryStatus.READY,
        @SerializedName("live") val mLive: Boolean = false,
        @SerializedName("topic") val socketChannel: String? = null,

        @Transient private val mCurrentUser: User? = null,
        @Transient private val mStoryCollection: StoryCollection? = null,
        @Transient private val storyCollectionId: Long = 0

) : Serializable, CountersContainer, ShareableContent {

    // Non-premium stories are always open. A premium story opens only when the current user exists
    // and canAccessPremiumContent is true; with no current user the result is false.
    val canAccess: Boolean
        get() = !isPremium || CurrentUser.getCurrentUser()?.canAccessPremiumContent ?: false

    // Returns null whenever canAccess is false, even if playlistUrl is set, so callers cannot use
    // this getter to get past the premium check.
    val availablePlaylistUrl: String?
        get() = if (canAccess) playlistUrl else null

    override val apiVariant: String?
        get() = null

    // The cache stays null until commentsCount is first read, and it is empty again after
    // deserialization.
    @Transient
    private var commentsCountLiveData: MutableLiveData<Long>? = null
    // Creates the holder from mCommentsCount on first read and returns that same instance
    // afterwards, so observers and updaters share one value. Later changes to the holder do not
    // write back to mCommentsCount.
    override val commentsCount: MutableLiveData<Long>
        get() {
            var result = commentsCountLiveData
            if (result == null) {
                result = MutableLiveData(mCommentsCount)
                commentsCountLiveData = result
            }
            return result
        }

    override val contentType: String
        get() = type.name

    // Built from the type name, the collection id and the story id. For example, contentType X,
    // storyCollectionId 5 and id 42 give X/5/42. storyCollectionId is 0 unless it is passed to the
    // constructor, since JSON does not fill it.
    override val deeplinkPath: String
        get() = "$contentType/$storyCollectionId/$id"

    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() {
            return BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
        }

    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() {
            return BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
        }

    // The collection's title wins over the item's own title.
    fun getExtras(context: Context): MutableMap<ExtraKey, String?> {
        val defaults = ShareableContent.ShareDefaults.defaultExtras(context)
        // Reads the collection title's current value at call time. If the collection is absent or
        // its title value is null, it falls back to mTitle, which may itself leave TITLE null.
        defaults[ExtraKey.TITLE] = mStoryCollection?.title?.value ?: mTitle
        return defaults
    }

    @Transient
    private var latestCommentsLiveData: MutableLiveData<List<Comment>?>? = null
    val latestComments: MutableLiveData<List<Comment>?>
        get() {
            var result = latestCommentsLiveData
            if (result == null) {
                // The holder is seeded from the raw list, which may be null when the JSON had no
                // latest_comments.
                result = MutableLiveData(mLatestComments)
                latestCommentsLiveData = result
            }
            return result
        }

    @Transient
    private var likedLiveData: MutableLiveData<Boolean>? = null
    val liked: MutableLiveData<Boolean>
        get() {
            var result = likedLiveData
            if (result == null) {
                // mLiked is a var, but only its value at first access seeds the holder; assigning
                // mLiked afterwards does not update it.
                result = MutableLiveData(mLiked)
                likedLiveData = result
            }
            return result
        }

    @Transient
    private var likesLiveData: MutableLiveData<Long>? = null
    override val likes: MutableLiveData<Long>
        get() {
            var result = likesLiveData
            if (result == null) {
                result = MutableLiveData(mLikes)
                likesLiveData = result
            }
            return result
        }

    // Loads the type's prefix string resource and fills its placeholders from getExtras, so the
    // resolved title appears in the share text.
    override fun getLinkTextPrefix(context: Context): String =
            context.getString(type.shareLinkTextPrefix).replacePlaceholders(getExtras(context))

    override fun getLinkTextSuffix(context: Context): String =
            ShareableContent.ShareDefaults.defaultLinkSuffix(context)

    @Transient
    private var liveLiveData: MutableLiveData<Boolean>? = null
    val live: MutableLiveData<Boolean>
        get() {
            var result = liveLiveData
            if (result == null) {
                // Reflects mLive only as it was at first access.
                result = MutableLiveData(mLive)
                liveLiveData = result
            }
            return result
        }

    // Matches deeplinkPath without the content type part, for example 5/42 for collection 5 and
    // story 42.
    override val objectId: String?
        get() = "${storyCollectionId}/$id"

    override val overrideLink: String?
        get() = null

    @Transient
    private var storyCollectionLiveData: MutableLiveData<StoryCollection?>? = null
    val storyCollection: MutableLiveData<StoryCollection?>
        get() {
            var result = storyCollectionLiveData
            if (result == null) {
                // Holds the same collection that getExtras and getBranchUniversalObject read.
                // Replacing the value here does not change what those two methods use.
                result = MutableLiveData(mStoryCollection)
                storyCollectionLiveData = result
            }
            return result
        }

    @Transient
    private var titleLiveData: MutableLiveData<String?>? = null
    val title: MutableLiveData<String?>
        get() {
            var result = titleLiveData
            if (result == null) {
                result = MutableLiveData(mTitle)
                titleLiveData = result
            }
            return result
        }

    @Transient
    private var viewedLiveData: MutableLiveData<Boolean>? = null
    val viewed: MutableLiveData<Boolean>
        get() {
            var result = viewedLiveData
            if (result == null) {
                result = MutableLiveData(mViewed)
                viewedLiveData = result
            }
            return result
        }

    @Transient
    private var viewsLiveData: MutableLiveData<Long>? = null
    override val views: MutableLiveData<Long>
        get() {
            var result = viewsLiveData
            if (result == null) {
                result = MutableLiveData(mViews)
                viewsLiveData = result
            }
            return result
        }

    // Built once and cached; later calls return the same object.
    @Transient
    private var buo: BranchUniversalObject? = null
    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject {
        // Once built, the cached object is returned as is, and the context and index modes passed
        // on later calls are ignored.
        var result = buo
        if (result == null) {
            result = BranchUniversalObject().apply {
                setCanonicalIdentifier(deeplinkPath)
                // The canonical URL is the exampleapp scheme followed by deeplinkPath, so it
                // follows the same collection and story ids.
                setCanonicalUrl("exampleapp://$deeplinkPath")
                (mStoryCollection?.title?.value ?: mTitle)?.let { setTitle(it) }
                val description = context.getString(this@StoryItem.type.shareDescriprion)
                // The type's description resource gets the same placeholder replacement as the
                // link prefix.
                setContentDescription(description.replacePlaceholders(getExtras(context)))
                setContentIndexingMode(contentIndexMode)
                setLocalIndexMode(localIndexMode)
            }
            buo = result
        }
        return result

    }

    // Mirrors the JSON premium flag directly; it does not check whether the current user can
    // access the story.
    override val isBranchObjectPremium: Boolean
        get() = isPremium

}
