package app.comments

import app.match.CommentIdMatcher3
import se.velrivik.pitch.model.entities.response.Comment

internal class ClubCommentDeleteHandler(private val fragment: SupportersCommentsFragment) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        // A failed result or a null comment returns before the loading flag is cleared.
        val comment = (result as Result<*>).getOrNull() as Comment? ?: return
        with(fragment.commentsViewModel) {
            // Edits a copy and assigns it back; a null list skips removal.
            comments.value?.toMutableList()?.let {
                it.removeAll(CommentIdMatcher3(comment))
                comments.value = it
            }
            refreshSubject.onNext(false)
        }
    }
}
