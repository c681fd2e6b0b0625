/*
 * Handles a comment deletion result on a remote resource screen. A success removes matching
 * comments and decrements the feed's comment count. A failure is shown as a toast when the
 * fragment still has a context.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

import app.match.NullableCommentIdMatcher

class RemoteCommentDeletedHandler(fragment: RemoteResourceFragment): (Any?) -> Unit {
    private val receiver: RemoteResourceFragment = fragment

    override fun invoke(it: Any?) {
        val result = it as Result<*>
        if (!result.isFailure) {
            val viewModel = receiver.viewModel
            // The matcher's invoke is passed as a function reference, so removeWhere uses it as
            // its test for each comment.
            viewModel.commentsFactory.removeWhere(NullableCommentIdMatcher(result.getOrNull() as Comment?)::invoke)
            val value = viewModel.feedLive.value
            if (value != null) {
                val commentsCount = value.commentsCount
                if (commentsCount != null) {
                    val value2 = commentsCount.value
                    if (value2 != null) {
                        // A count of 3 is posted as 2. A missing feed, counter or counter value
                        // leaves everything unchanged.
                        commentsCount.postValue(value2 - 1)
                    }
                }
            }
        } else {
            val context = receiver.context
            if (context != null) {
                val exceptionOrNull = result.exceptionOrNull()
                if (exceptionOrNull != null) {
                    // A failed Result carries its exception, which is turned into a readable
                    // message before it is shown.
                    context.showToastOnMain(1, context.getErrorMessage(exceptionOrNull))
                }
            }
        }
    }

}
