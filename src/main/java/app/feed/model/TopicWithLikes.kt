/*
 * Pairs one LocalTopic with a LocalLike that may be null.
 */
package app.feed.model

data class TopicWithLikes (
    val localTopic: LocalTopic,
    val localLike: LocalLike?
)
