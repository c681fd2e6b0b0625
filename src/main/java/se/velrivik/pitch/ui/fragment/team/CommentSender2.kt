package se.velrivik.pitch.ui.fragment.team

import app.feed2.CommentRepository
import data.TaggedFunction
import keys.Keys
import app.rx.single.SingleDoOnError
import schedulers.SchedulersProvider
import subscribers.subscribeBy
import app.match.AddCommentToMatch
import app.match.CommentSentHandler
import app.match.LogCommentSendFailure

internal class CommentSender2(private val fragment: FixturesResultsFragment) : Function2<Long, CharSequence, Unit> {

    override fun invoke(matchId: Long, text: CharSequence) {
        val viewModel = fragment.resultsViewModel
        val commentText = text.toString()
        // The key is built per match, so repeated sends for the same match share one key.
        val key = Keys.of("sendComment", matchId)
        val request = CommentRepository.addComment(viewModel.api, matchId, commentText)
        val onSent = AddCommentToMatch(viewModel, matchId)
        // onSent is wrapped with tag 2 before it goes into the error-handling single.
        val mapper = TaggedFunction(2, onSent)
        viewModel.putDisposable(
            key,
            SingleDoOnError(request, mapper)
                .observeOn(SchedulersProvider.mainThread())
                .subscribeBy(LogCommentSendFailure(viewModel), CommentSentHandler(viewModel))
        )
    }
}
