/*
 * Holds one comment parsed from JSON with Gson and exposes its like count, liked flag, user and a
 * loading flag as LiveData for observers. Each of these four getters creates its MutableLiveData
 * on first call, seeds it from the backing field's value at that moment, and caches it. Later
 * direct writes to a field don't reach an existing LiveData. setLikeData writes a new liked state
 * to both the field and its LiveData.
 */
package se.velrivik.pitch.model.entities.response

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ajansnaber.goztepe.R
import app.feed.model.LocalLike
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import kotlin.jvm.Transient

data class Comment(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("liked") var mLiked: Boolean = false,
        @SerializedName("likes") var mLikes: Long = 0L,
        @SerializedName("published_at")  val publishedAt: Date? = null,
        @SerializedName("inserted_at")  val insertedAt: Date? = null,
        @SerializedName("resource_id") val resourceId: Long = 0L,
        @SerializedName("text") val commentText: String? = null,
        @SerializedName("type") val type: Type? = null,
        @SerializedName("updated_at") val updatedAt: Date? = null,
        @SerializedName("user") private val mUser: User? = null,
        @SerializedName("club_comment") val isClubComment: Boolean? = null,
        @SerializedName("live") val isLive: Boolean? = null,
        @SerializedName("special") val isSpecial: Boolean? = null,
        @SerializedName("image_title") val imageTitle: String? = null,
        @SerializedName("image_url") val image: String? = null,
        @Transient val isPending: Boolean = false,
        @Transient val ownerId: Long = 0L): Serializable {

    /**
     * Transient, so Java serialization and Gson's default rules skip these holders; after
     * deserialization they are null and are rebuilt on the next getter call.
     */
    @Transient
    private var likesLiveData: MutableLiveData<Long>? = null
    @Transient
    private var likedLiveData: MutableLiveData<Boolean>? = null
    @Transient
    private var userLiveData: MutableLiveData<User?>? = null
    @Transient
    private var isLoadingLiveData: MutableLiveData<Boolean>? = null

    /**
     * Seeded once from mLikes; nothing in this class posts a new count later, so a changed count
     * must be posted by the caller.
     */
    fun getLikes(): MutableLiveData<Long> {
        var liveData = likesLiveData
        if (liveData == null) {
            liveData = MutableLiveData(mLikes)
            likesLiveData = liveData
        }
        return liveData
    }

    fun getLiked(): MutableLiveData<Boolean> {
        var liveData = likedLiveData
        if (liveData == null) {
            liveData = MutableLiveData(mLiked)
            likedLiveData = liveData
        }
        return liveData
    }

    fun getUser(): MutableLiveData<User?> {
        var liveData = userLiveData
        if (liveData == null) {
            liveData = MutableLiveData(mUser)
            userLiveData = liveData
        }
        return liveData
    }

    fun isLoading(): MutableLiveData<Boolean> {
        var liveData = isLoadingLiveData
        if (liveData == null) {
            liveData = MutableLiveData(false)
            isLoadingLiveData = liveData
        }
        return liveData
    }

    /**
     * mLiked changes at once, but postValue delivers on the main thread later, so getLiked().value
     * may still hold the old flag right after this call; the like count is left unchanged.
     */
    fun setLikeData(likeModel: LocalLike) {
        mLiked = likeModel.isLiked
        getLiked().postValue(mLiked)
    }

    // Image comments without text fall back to the image title
    val text: String? get() = commentText ?: if (image != null) imageTitle else null

    /**
     * False when there is no user as well as when the user is not an admin.
     */
    val isFromAdmin : Boolean get() = mUser?.isAdmin == true

    // Comments without a named user are shown under the club's name
    fun getCommentatorName(context: Context): String? {
        // True when there is no user, no full name, or a blank one; for example a name of only
        // spaces falls back to the club name.
        return if (mUser?.fullName?.isBlank() != false)
            context.getString(R.string.club_display_name)
        else
            mUser?.fullName
    }
}
