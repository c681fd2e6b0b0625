/*
 * Reacts to the outcome of deleting a comment. A failure becomes an error toast, but only if the
 * fragment still has a context. A success lowers the comment count of the owning Match in the view
 * model's item list, then clears the repository's loading flag.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class CommentDeletedHandler(
    private val f: BasketballFixturesResultsFragment
) : (Result<Any?>) -> Unit {
    override fun invoke(r: Result<Any?>) {
        if (r.isFailure) {
            val context = f.context
            if (context != null) {
                // A failed Result always carries its exception, so the non-null assertion holds
                // here.
                val throwable = r.exceptionOrNull()!!
                context.showToastOnMain(1, context.getErrorMessage(throwable))
            }
        } else {
            val viewModel = f.viewModel
            val comment = r.getOrNull() as Comment?
            var match: Match? = null
            val value = viewModel.itemsSubject.value
            // the match that owns the deleted comment
            val target = value?.firstOrNull {
                it is Match && comment != null && it.id == comment.ownerId
            }
            if (target is Match) match = target
            if (match != null) {
                val commentsCount = match.commentsCount
                if (commentsCount != null) {
                    commentsCount.value?.let {
                        // Decrements only when a count is present, so 5 becomes 4. postValue hands
                        // the write to the main thread.
                        commentsCount.postValue(it - 1L)
                    }
                }
            }
            viewModel.repository.loading.onNext(false)
        }
    }
}
