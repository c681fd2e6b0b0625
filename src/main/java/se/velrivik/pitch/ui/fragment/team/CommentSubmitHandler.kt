/*
 * Sends a comment typed under a match: the match id and text go to CommentRepository.postComment,
 * and the reply is handled by view-model callbacks.
 */
package se.velrivik.pitch.ui.fragment.team

import app.match.AddCommentToMatchAction
import app.match.CommentSentHandler2
import app.match.SendCommentErrorLogger
import app.feed2.CommentRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class CommentSubmitHandler(
    private val f: BasketballFixturesResultsFragment
) : (Long, CharSequence?) -> Unit {
    override fun invoke(v1: Long, v2: CharSequence?) {
        val viewModel = f.viewModel
        // A null CharSequence becomes the text "null" through Kotlin's nullable toString.
        val text = v2.toString()
        // doOnSuccess runs before observeOn, so the comment is added to the match on the emitting
        // thread; only the final success and error handlers run on the main thread.
        val matchId = v1
        // posts the comment and keeps the subscription under a per-match key
        viewModel.putDisposable(
            "sendComment$matchId",
            CommentRepository.postComment(viewModel.router, matchId, text).doOnSuccess(AddCommentToMatchAction(viewModel, matchId)).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = SendCommentErrorLogger(viewModel), onSuccess = CommentSentHandler2(viewModel)),
        )
    }
}
