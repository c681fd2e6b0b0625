/*
 * Immutable like record; generated equality and copy cover all six fields.
 */
package app.feed.model

import java.util.Date

data class LocalLike(
    val id: Long,
    val type: String,
    val contentId: Long,
    val isLiked: Boolean,
    val likeFetchTimer: Date,
    val typeId: String
)
