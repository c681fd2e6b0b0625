/*
 * Stores a copy of the topic with mLiked flipped and mLikes moved one step to match; for example,
 * liked with 5 likes becomes unliked with 4. The insert runs on the io scheduler, and its result
 * is not observed.
 */
package app.feed2

import app.feed.model.LocalTopic

class ToggleSubscriptionFunction(val target: CommentRepository) : (LocalTopic) -> Unit {
    override fun invoke(it: LocalTopic) {
        target.forumStorage.topicDao.insert(
            it.copy(
                mLiked = !it.mLiked,
                mLikes = if (it.mLiked) it.mLikes - 1L else it.mLikes + 1L
            )
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
    }
}
