/*
 * Holds a locally stored feed topic and converts it to the response-layer Feed through toFeed,
 * which carries most fields across but leaves out ordering and typeId.
 */
package app.feed.model

import java.util.Date

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.User

/**
 * typeId is built once from the constructor's type and id, as the type's string form, a colon,
 * then the id; copy() keeps the existing typeId unless a new one is passed, so changing id or type
 * through copy leaves it as it was.
 */
data class LocalTopic(
    val id: Long = 0,
    val insertedAt: Date? = null,
    val createdAt: Date? = null,
    val mLiked: Boolean = false,
    val mLikes: Long = 0,
    val mCommentsCount: Long = 0,
    val mTitle: String? = null,
    val mText: String? = null,
    val mViews: Long = 0,
    val commented: Boolean = false,
    val isPremium: Boolean = false,
    val duration: Long = 0,
    val type: Type = Type.ALL,
    val mImages: List<ImageDescription>? = null,
    val mLatestComments: List<Comment>? = null,
    val mUser: User? = null,
    val ordering: Int = 0,
    // Combined key of the topic type and id
    val typeId: String = "$type:$id",
) {
    /**
     * The dates cross over: createdAt takes insertedAt first and updatedAt takes createdAt first,
     * each falling back to the other, so with only insertedAt set both get it and with neither set
     * both are null; null comments become an empty list, while null images pass through as null.
     */
    fun toFeed() =
        Feed(
            id = id,
            createdAt = insertedAt ?: createdAt,
            updatedAt = createdAt ?: insertedAt,
            liked = mLiked,
            likes = mLikes,
            latestComments = mLatestComments ?: emptyList(),
            commentsCount = mCommentsCount,
            title = mTitle,
            text = mText,
            views = mViews,
            commented = commented,
            user = mUser,
            premium = isPremium,
            imageDescriptions = mImages,
            duration = duration,
            type = type,
        )
}
