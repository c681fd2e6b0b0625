/*
 * Handles the result of deleting a comment. On success it lowers the comment count of the matching
 * Match by one. On failure it shows an error toast.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class CommentDeletedHandler2(private val fragment: FootballTeamFragment) : Function1<Result<Comment>, Unit> {
    override fun invoke(result: Result<Comment>) {
        if (result.isSuccess) {
            val comment = result.getOrNull()
            // Picks the first Match in refreshTrigger whose id equals the comment's ownerId; if
            // none matches, no count changes.
            val match = fragment.teamViewModel.refreshTrigger.firstOrNull {
                it is Match && comment != null && it.id == comment.ownerId
            } as? Match
            match?.commentsCount?.let { commentsCount ->
                commentsCount.value?.let { commentsCount.postValue(it - 1L) }
            }
        } else {
            // With no context, as after detaching, no toast is shown.
            fragment.context?.let { context ->
                context.showToastOnMain(1, context.getErrorMessage(result.exceptionOrNull()!!))
            }
        }
    }
}
