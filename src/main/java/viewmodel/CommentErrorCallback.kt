package viewmodel

import app.match.CommentsViewModel

/** A comment that could not be sent is reported to the screen. */
class CommentErrorCallback(private val viewModel: CommentsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorSubject.onNext(error)
    }
}
