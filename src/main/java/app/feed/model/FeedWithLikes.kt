/*
 * Pairs a locally stored feed entry with its like record, which may be absent.
 */
package app.feed.model

data class FeedWithLikes(
    val localFeed: LocalFeed,
    val localLike: LocalLike?
)
