/*
 * Given a stored LocalFeed, prepends a newly posted comment to its latest-comments preview and
 * raises the comment count by one. It then writes the copy back through the feed DAO on the IO
 * scheduler without waiting for the result.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Comment
import app.feed.model.LocalFeed

class CommentListUpdater3(private val comment: Comment, private val repository: CommentRepository)
  : Lambda<Unit>(1), Function1<LocalFeed, Unit> {

  override fun invoke(feed: LocalFeed) {
    val newComments = feed.mLatestComments?.toMutableList() ?: mutableListOf()
    newComments.add(0, comment)
    // Dropping the last entry keeps the preview the same length, so [a, b] becomes [c, a], while
    // an empty list grows to [c].
    if (newComments.size > 1) {
      newComments.removeAt(newComments.size - 1)
    }
    repository.storage.feedDao.insert(feed.copy(mLatestComments = newComments, mCommentsCount = feed.mCommentsCount + 1))
      .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
  }
}
