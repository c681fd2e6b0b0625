/*
 * Handles the Result of deleting a topic comment. Success removes the returned comment from the
 * comment view model, and failure shows the error message as a long toast.
 */
package se.velrivik.pitch.ui.fragment

import android.widget.Toast
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class TopicCommentDeletedHandler2(private val topicDetailsFragment: TopicDetailsFragmentNew) :
        (Any) -> Unit {
    override fun invoke(input: Any) {
        val result = input as Result<*>
        if (result.isSuccess) {
            topicDetailsFragment.commentViewModel.removeComment(result.getOrNull() as Comment?)
        } else {
            // A fragment with no context gets no error toast.
            topicDetailsFragment.context?.apply {
                showToastOnMain(Toast.LENGTH_LONG, getErrorMessage(result.exceptionOrNull()!!))
            }
        }
    }
}
