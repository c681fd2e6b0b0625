package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Comment

class CommentSubmitter(private val repository: CommentRepository, private val feedId: Long)
  : Lambda<bw.u<Comment>>(1), Function1<Comment, bw.u<Comment>> {

  /**
   * Prepends the comment to the stored feed and bumps its count, then returns the submitted
   * comment whatever the feed holds.
   */
  override fun invoke(comment: Comment): bw.u<Comment> {
    val updated = pw.i_2(repository.database.storage.loadFeed(feedId), CommentListUpdater3(comment, repository))
    val mapped = pw.p_2(updated, CommentProvider2(comment))
    // Falls back to the submitted comment when the stored feed can't be loaded
    return pw.r_2(mapped, { comment }, null)
  }
}
