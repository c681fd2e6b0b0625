/*
 * Handles a comment deletion result on a topic screen. A success hands the returned comment to the
 * comment view model for removal. A failure shows the error as a toast if the fragment still has a
 * context.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class TopicCommentDeletedHandler(fragment: TopicDetailsFragment): (Any?) -> Unit {
    private val receiver: TopicDetailsFragment = fragment

    override fun invoke(comment: Any?) {
        val result = comment as Result<*>
        if (!result.isFailure) {
            // No comment counter is decremented here, unlike in the article and remote handlers.
            receiver.commentViewModel.removeComment(result.getOrNull() as Comment?)
        } else {
            val context = receiver.context
            if (context != null) {
                val exception = result.exceptionOrNull()
                context.showToastOnMain(1, context.getErrorMessage(exception!!))
            }
        }
    }

}
