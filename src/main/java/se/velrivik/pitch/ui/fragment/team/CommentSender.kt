package se.velrivik.pitch.ui.fragment.team

import app.feed2.CommentRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import app.match.CommentAddedHandler
import app.match.CommentErrorHandler
import app.match.CommentSentHandler3

class CommentSender(private val fragment: FootballTeamFragment) : Function2<Any?, Any?, Unit> {
    override fun invoke(id: Any?, text: Any?) {
        // Callers must pass a Number id and a CharSequence text, otherwise the casts throw.
        val ownerId = (id as Number).toLong()
        val sequence = text as CharSequence
        val viewModel = fragment.teamViewModel
        val message = sequence.toString()
        // Keyed per owner, so an ownerId of 42 gives "sendComment42"; handlers run on the main
        // thread.
        viewModel.putDisposable(
                "sendComment$ownerId",
                CommentRepository.postComment(viewModel.router, ownerId, message)
                        .map(CommentAddedHandler(viewModel, ownerId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(CommentErrorHandler(viewModel), CommentSentHandler3(viewModel)))
    }
}
