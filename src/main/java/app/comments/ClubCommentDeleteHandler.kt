/*
 * Applies a comment-deletion result to the view model: on success it removes the comments
 * CommentIdMatcher3 matches and publishes the new list, and in every case it ends by emitting
 * false on refreshSubject.
 */
package app.comments

import app.match.CommentIdMatcher3
import se.velrivik.pitch.model.entities.response.Comment

internal class ClubCommentDeleteHandler(private val fragment: SupportersCommentsFragment) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        // A failed result or a null comment clears the loading flag and returns.
        val comment = (result as Result<*>).getOrNull() as Comment?
            ?: return fragment.commentsViewModel.refreshSubject.onNext(false)
        with(fragment.commentsViewModel) {
            // If comments.value is null, no list is written, but the flag is still cleared.
            comments.value?.toMutableList()?.let {
                it.removeAll(CommentIdMatcher3(comment))
                comments.value = it
            }
            refreshSubject.onNext(false)
        }
    }
}
