/*
 * Posts a comment for a match and hands the subscription to the results view model. On success,
 * AddCommentToMatch runs before the switch to the main thread. The failure logger or the success
 * handler then runs on that thread.
 */
package se.velrivik.pitch.ui.fragment.team

import app.feed2.CommentRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.match.AddCommentToMatch
import app.match.CommentSentHandler
import app.match.LogCommentSendFailure

internal class CommentSender2(private val fragment: FixturesResultsFragment) : Function2<Long, CharSequence, Unit> {

    override fun invoke(matchId: Long, text: CharSequence) {
        val viewModel = fragment.resultsViewModel
        val commentText = text.toString()
        // Per-match key; for example, match 42 gives sendComment42.
        val key = "sendComment$matchId"
        val request = CommentRepository.postComment(viewModel.router, matchId, commentText)
        val onSent = AddCommentToMatch(viewModel, matchId)
        viewModel.putDisposable(
            key,
            request.doOnSuccess(onSent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(LogCommentSendFailure(viewModel), CommentSentHandler(viewModel))
        )
    }
}
