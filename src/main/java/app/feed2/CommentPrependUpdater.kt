/*
 * Prepends a new comment to a topic's latest comments, raises its comment count by one and saves
 * the copy through the repository's topic DAO.
 */
package app.feed2

import app.feed.model.LocalTopic

import se.velrivik.pitch.model.entities.response.Comment

internal class CommentPrependUpdater(
    private val comment: Comment,
    private val store: CommentRepository
) : (LocalTopic) -> Unit {

    override fun invoke(topic: LocalTopic) {
        val mutableList: MutableList<Comment> = topic.mLatestComments?.toMutableList() ?: ArrayList()

        mutableList.add(0, comment)

        // The list keeps its old length. For example, [a, b] becomes [c, a, b] and then drops b,
        // while an empty list ends as [c].
        if (mutableList.size > 1) {
            mutableList.removeAt(mutableList.size - 1)
        }

        // The insert is subscribed on the io scheduler and its result is ignored, so invoke
        // returns before the write finishes.
        store.forumStorage.topicDao.insert(topic.copy(mCommentsCount = topic.mCommentsCount + 1, mLatestComments = mutableList))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
    }
}
