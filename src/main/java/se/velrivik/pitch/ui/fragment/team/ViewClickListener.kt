package se.velrivik.pitch.ui.fragment.team

import app.feed2.CommentRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.wrapClassName

/**
 * Sends the comment typed on a fixture card (match id, text), as CommentSubmitHandler does on the
 * basketball fixtures, then bumps that match's comment count and shows the new comment on it.
 */
class ViewClickListener(private val fragment: FixturesResultsFragment) : (Long, CharSequence?) -> Unit {
    override fun invoke(matchId: Long, text: CharSequence?) {
        val viewModel = fragment.resultsViewModel
        viewModel.putDisposable(
            "sendComment$matchId",
            CommentRepository.postComment(viewModel.router, matchId, text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { viewModel.wrapClassName().warn.log("Send match comment failed: $it") },
                    onSuccess = { comment ->
                        val match = viewModel.fixturesSubject.value?.find { it is Match && it.id == matchId } as Match?
                        match?.commentsCount?.let { count -> count.value?.let { count.postValue(it + 1) } }
                        match?.latestComments?.postValue(listOf(comment))
                    }
                )
        )
    }
}
