/*
 * Holds a locally stored story collection's counters, flags, title, status and ordering as an
 * immutable record, with every field defaulted so a bare constructor call gives a collection with
 * id 0.
 */
package app.feed.model

import java.util.Date

data class LocalStoryCollection(
    val id: Long = 0,
    val insertedAt: Date? = null,
    val updatedAt: Date? = null,
    val mLiked: Boolean = false,
    val mLikes: Long = 0,
    val mTitle: String? = null,
    val duration: Long = 0,
    val mViews: Long = 0,
    val mViewed: Boolean = false,
    val teamId: Long = 0,
    val commented: Boolean = false,
    val storageId: Long = 0,
    val status: String? = null,
    val ordering: Int = 0,
) {
    /**
     * Builds a new record with every field copied and only ordering replaced; a field added to the
     * class must be listed here too, or it falls back to its default.
     */
    fun withOrdering(ordering: Int) =
        LocalStoryCollection(
            id = id,
            insertedAt = insertedAt,
            updatedAt = updatedAt,
            mLiked = mLiked,
            mLikes = mLikes,
            mTitle = mTitle,
            duration = duration,
            mViews = mViews,
            mViewed = mViewed,
            teamId = teamId,
            commented = commented,
            storageId = storageId,
            status = status,
            ordering = ordering,
        )
}
