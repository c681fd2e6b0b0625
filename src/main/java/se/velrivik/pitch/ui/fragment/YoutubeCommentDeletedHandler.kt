/*
 * Handles the Result of deleting a YouTube video comment. Success removes matching comments from
 * the paged comment source through SameCommentPredicate, and failure shows the error message as a
 * long toast.
 */
package se.velrivik.pitch.ui.fragment

import android.widget.Toast
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain
import app.match.SameCommentPredicate

class YoutubeCommentDeletedHandler(private val youtubeVideoDetailsFragment: YoutubeVideoDetailsFragment) :
        (Any) -> Unit {
    override fun invoke(input: Any) {
        // Input that is not a Result throws ClassCastException. A failed Result always carries an
        // exception, so the !! below holds.
        val result = input as Result<*>
        if (result.isSuccess) {
            youtubeVideoDetailsFragment
                .viewModel
                .apply {
                    commentsDataSourceFactory.removeWhere(
                        SameCommentPredicate(
                            result.getOrNull() as Comment?
                        )
                    )
                }
        } else {
            // No toast is shown when the fragment has no context.
            youtubeVideoDetailsFragment.context?.apply {
                showToastOnMain(Toast.LENGTH_LONG, getErrorMessage(result.exceptionOrNull()!!))
            }
        }
    }
}
