package app.match

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.team.Match

// Bumps the comment count and shows the new comment on the match with the given id.
internal class AddCommentToMatchAction(private val viewModel: FixturesViewModel2, val commentId: Long) : Function1<Comment, Unit> {
    override fun invoke(p1: Comment) {
        // commentId is compared with each Match's id.
        val match: Match? = viewModel.itemsSubject.value?.find { it is Match && it.id == commentId } as Match?
        match?.commentsCount?.let { commentsCount -> commentsCount.value?.let { commentsCount.postValue(it + 1) } }
        match?.latestComments?.postValue(listOf(p1))
        // Loading is cleared even when no match is found.
        viewModel.repository.loading.onNext(false)
    }

}
