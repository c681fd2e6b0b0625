/*
 * Reacts to the result of deleting a comment on an article screen. On success it removes the
 * matching comment from the comment list source and lowers the article's comment counter by one.
 * On failure it shows the error as a toast.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

import app.match.CommentMatchPredicate

class ArticleCommentDeletedHandler(fragment: ArticleDetailsFragment): (Any?) -> Unit {
    private val receiver: ArticleDetailsFragment = fragment

    override fun invoke(comment: Any?) {
        // The cast throws if the argument is not a Result.
        val result = comment as Result<*>
        if (!result.isFailure) {
            val viewModel = receiver.viewModel
            // Entries accepted by the predicate, which is built from the returned comment, are
            // removed from the comment source.
            viewModel.commentsFactory.removeWhere(CommentMatchPredicate(result.getOrNull() as Comment?))
            val value = viewModel.articleLiveData.value as Feed?
            if (value != null) {
                val commentsCount = value.commentsCount
                if (commentsCount != null) {
                    val value2 = commentsCount.value
                    if (value2 != null) {
                        // postValue hands the new count to the main thread, so a counter at 5
                        // becomes 4. The step is skipped when the article, its counter or the
                        // counter's value is null.
                        commentsCount.postValue(value2 - 1)
                    }
                }
            }
        } else {
            val context = receiver.context
            if (context != null) {
                val exceptionOrNull = result.exceptionOrNull()
                if (exceptionOrNull != null) {
                    // When the fragment has no context, the error is dropped and no toast is
                    // shown.
                    context.showToastOnMain(1, context.getErrorMessage(exceptionOrNull))
                }
            }
        }
    }

}
