/*
 * Handles the result of deleting a comment. A failure shows an error toast built from the
 * exception, while a success removes the matching comment from the comments data source.
 */
package se.velrivik.pitch.ui.fragment

import app.match.SameCommentPredicate
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class CommentDeletedHandler(private val fragment: BrivoLixVideoDetailsFragment) : Function1<Result<Comment>, Unit> {
    override fun invoke(result: Result<Comment>) {
        with(fragment) {
            if (result.isFailure) {
                // The toast is skipped when the fragment has no context.
                context?.let { it.showToastOnMain(1, it.getErrorMessage(result.exceptionOrNull()!!)) }
            } else {
                streamViewModel.commentsDataSourceFactory.removeWhere(SameCommentPredicate(result.getOrNull()))
            }
        }
    }
}
