package app.feed2

import app.feed.model.LocalTopic

class ToggleSubscriptionFunction(val target: FeedRepository) : (LocalTopic) -> Unit {
    override fun invoke(it: LocalTopic) {
        // Flips liked and moves likes one step to match. For example, liked with 5 likes becomes
        // unliked with 4.
        target.localStorage.topicDao.update(
            it.copy(
                liked = !it.liked,
                likes = if (it.liked) it.likes - 1L else it.likes + 1L
            )
        )
    }
}
