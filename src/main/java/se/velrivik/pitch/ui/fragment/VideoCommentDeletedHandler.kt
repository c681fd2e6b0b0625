/*
 * Handles the Result of deleting a video comment. Success removes matching comments from the paged
 * comment source through SameCommentPredicate, and failure shows the error message as a long
 * toast.
 */
package se.velrivik.pitch.ui.fragment

import android.widget.Toast
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import app.match.SameCommentPredicate

class VideoCommentDeletedHandler(private val videoDetailsFragment: VideoDetailsFragment) :
        (Any) -> Unit {
    override fun invoke(input: Any) {
        val result = input as Result<*>
        if (result.isSuccess) {
            videoDetailsFragment.viewModel
                .apply { commentsDataSourceFactory.removeWhere(SameCommentPredicate(result.getOrNull() as Comment?)) }
        } else {
            // The toast is skipped when the fragment has no context.
            videoDetailsFragment.context?.apply {
                showToastOnMain(Toast.LENGTH_LONG, getErrorMessage(result.exceptionOrNull()!!))
            }
        }
    }
}
