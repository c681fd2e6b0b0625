package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match

internal class CommentDeletedHandler3(receiver: FixturesResultsFragment) : Function1<Result<*>, Unit> {

    private val receiver = receiver

    override operator fun invoke(result: Result<*>) {
        // On failure nothing happens: loading stays as it was and the count is left untouched.
        if (result.isSuccess) {
            val viewModel = receiver.resultsViewModel
            val comment = result.getOrNull() as Comment?
            viewModel.loading.postValue(false)
            // The match that owned the deleted comment
            val match = (viewModel.fixtures.value ?: emptyList<Any>()).firstOrNull {
                // A null comment matches no match, so nothing is decremented.
                it is Match && comment != null && it.id == comment.ownerId
            } as? Match
            // The count is decremented only when it has a value; postValue applies the update
            // later, even off the main thread.
            match?.commentsCount?.let { commentsCount ->
                commentsCount.value?.let { commentsCount.postValue(it - 1L) }
            }
        }
    }
}
