/*
 * Immutable series summary in which only uploadedAt may be null.
 */
package app.feed.model

data class LocalSeries(
    val id: Long,
    val title: String,
    val episodes: Int,
    val thumbnailUrl: String,
    val uploadedAt: Long?,
    val isNew: Boolean
)
