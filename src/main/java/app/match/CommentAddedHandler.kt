/*
 * Handles a newly added comment by updating two matches in the view model's refreshTrigger and
 * then refreshing the team loader. The match with this handler's matchId gets its latestComments
 * replaced by a one-item list holding the comment. The match whose id equals the comment's ownerId
 * gets its comment count raised by one.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match

internal class CommentAddedHandler(private val viewModel: TeamsViewModel, private val matchId: Long) : Function1<Comment?, Unit> {
    override operator fun invoke(comment: Comment?) {
        val match = this.viewModel.refreshTrigger.find { it is Match && it.id == this.matchId } as? Match
        val latestComments = match?.latestComments
        if (latestComments != null) {
            latestComments.postValue(listOf(comment) as List<Comment>)
        }
        // This second lookup uses the comment's ownerId rather than matchId, so it can hit a
        // different match or none at all.
        val ownerMatch = this.viewModel.refreshTrigger.find { it is Match && it.id == comment?.ownerId } as? Match
        val commentsCount = ownerMatch?.commentsCount
        if (commentsCount != null) {
            val value = commentsCount.value
            // The count is raised only when it already holds a value; a match with no count value
            // is left unchanged, while a count of 4 becomes 5.
            if (value != null) {
                commentsCount.postValue(value + 1L)
            }
        }
        // The refresh runs on every call, whether or not either match was found.
        this.viewModel.teamLoader.refresh(true)
    }
}
