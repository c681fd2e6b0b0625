/*
 * Holds one locally stored story item with its media URLs, engagement counts, match status, live
 * and promo data; storyCollectionId links it to its owning collection.
 */
package app.feed.model

import java.util.Date

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.story.StoryOrientation
import se.velrivik.pitch.model.entities.story.StoryStatus
import se.velrivik.pitch.model.entities.story.StoryType

/**
 * Unlike the collection and topic records, no field has a default, so every constructor call must
 * pass all of them; ordering is the only field LocalStoryItemOrderComparator reads.
 */
data class LocalStoryItem(
    val storyItemId: Long,
    val storyCollectionId: Long,
    val insertedAt: Date?,
    val createdAt: Date?,
    val mLiked: Boolean,
    val mLikes: Long,
    val orientation: StoryOrientation,
    val playlistUrl: String?,
    val smallThumbnailUrl: String?,
    val largeThumbnailUrl: String?,
    val type: StoryType,
    val mLatestComments: List<Comment>?,
    val mCommentsCount: Long,
    val mTitle: String?,
    val duration: Long,
    val mViews: Long,
    val mViewed: Boolean,
    val teamId: Long,
    val commented: Boolean,
    val storageId: String?,
    val isPremium: Boolean,
    val matchStatus: StoryStatus?,
    val mLive: Boolean,
    val socketChannel: String?,
    val ordering: Int,
    val promoLink: String?,
    val promoTitle: String?,
    val promoSubtitle: String?,
)
