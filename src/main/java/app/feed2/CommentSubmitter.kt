/*
 * Builds the Single that records a submitted comment locally for one match feed. It loads the
 * stored feed by feedId, runs CommentListUpdater3 on it as a side effect, and then maps the result
 * to the comment itself through CommentProvider.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Comment

class CommentSubmitter(private val repository: CommentRepository, private val feedId: Long)
  : Lambda<io.reactivex.Single<Comment>>(1), Function1<Comment, io.reactivex.Single<Comment>> {

  override fun invoke(comment: Comment): io.reactivex.Single<Comment> {
    val updated = io.reactivex.internal.operators.single.SingleDoOnSuccess(repository.storage.feedDao.findByMatchId(feedId), CommentListUpdater3(comment, repository))
    val mapped = io.reactivex.internal.operators.single.SingleMap(updated, CommentProvider(comment))
    // Falls back to the submitted comment when the stored feed can't be loaded
    return io.reactivex.internal.operators.single.SingleOnErrorReturn(mapped, { comment }, null)
  }
}
