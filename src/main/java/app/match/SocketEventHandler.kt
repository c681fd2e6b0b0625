/*
 * Routes comment socket events into the video comments data source: a new comment is inserted into
 * the first page and flags commentPostedSubject, deletions and updates use matchers built from the
 * event, and error events are only logged as warnings.
 */
package app.match

import app.feed2.CommentRepository
import se.velrivik.pitch.utils.wrapClassName

internal class SocketEventHandler(private val viewModel: VideoCommentsViewModel) : Function1<CommentRepository.CommentEvent, Unit> {
    override fun invoke(p1: CommentRepository.CommentEvent) {
        when (p1) {
            is CommentRepository.NewComment -> {
                // Index 0 puts the newest comment at the head of the first page.
                viewModel.commentsDataSourceFactory.insertItem(viewModel.commentsDataSourceFactory.firstPage, 0, p1.comment)
                viewModel.commentPostedSubject.postValue(true)
            }
            is CommentRepository.DeleteComment -> {
                viewModel.commentsDataSourceFactory.removeWhere(CommentIdMatcher4(p1))
            }
            is CommentRepository.UpdateComment -> {
                viewModel.commentsDataSourceFactory.updateWhere(CommentIdMatcher5(p1), p1.comment)
            }
            is CommentRepository.CommentErrorEvent -> {
                viewModel.wrapClassName().warn.logException("Socket error", p1.error)
            }
        }
    }

}
