package se.velrivik.pitch.model.entities.story

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.User
import java.util.Date
import kotlin.jvm.Transient

/**
 * A story: its items in order, with the counters and flags that screens observe. Like StoryItem, each
 * observed value is seeded from the parsed one on first read.
 */
data class StoryCollection(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("inserted_at") val insertedAt: Date? = null,
    @SerializedName("updated_at") val updatedAt: Date? = null,
    @SerializedName("liked") private val mLiked: Boolean = false,
    @SerializedName("likes") private val mLikes: Long = 0,
    @SerializedName("title") private val mTitle: String? = null,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("views") private val mViews: Long = 0,
    @SerializedName("viewed") private val mViewed: Boolean = false,
    @SerializedName("team_id") val teamId: Long = 0,
    @SerializedName("is_commented") val commented: Boolean = false,
    @SerializedName("storage_id") val storageId: Long = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("items") val items: List<StoryItem> = emptyList(),
    @Transient val user: User? = null
) : Serializable {

    /** Live while any of its items is live. */
    val isLive: Boolean
        get() = items.any { it.mLive }

    /** Premium when any of its items is. */
    val isPremium: Boolean
        get() = items.any { it.isPremium }

    /** A livestream when any of its items is one. */
    val isLivestreamType: Boolean
        get() = items.any { it.type == StoryType.LIVESTREAM }

    /** The item the card opens and shows: the first not yet watched, else the first. */
    val firstUnwatchedItem: StoryItem?
        get() = items.firstOrNull { it.viewed.value != true } ?: items.firstOrNull()

    /** Open when every item is open to the current user. */
    val canAccess: Boolean
        get() = items.all { it.canAccess }

    @Transient private var likedData: MutableLiveData<Boolean>? = null
    val liked: MutableLiveData<Boolean>
        get() = likedData ?: MutableLiveData(mLiked).also { likedData = it }

    @Transient private var likesData: MutableLiveData<Long>? = null
    val likes: MutableLiveData<Long>
        get() = likesData ?: MutableLiveData(mLikes).also { likesData = it }

    @Transient private var titleData: MutableLiveData<String?>? = null
    val title: MutableLiveData<String?>
        get() = titleData ?: MutableLiveData(mTitle).also { titleData = it }

    @Transient private var viewsData: MutableLiveData<Long>? = null
    val views: MutableLiveData<Long>
        get() = viewsData ?: MutableLiveData(mViews).also { viewsData = it }

    @Transient private var viewedData: MutableLiveData<Boolean>? = null
    val viewed: MutableLiveData<Boolean>
        get() = viewedData ?: MutableLiveData(mViewed).also { viewedData = it }
}
