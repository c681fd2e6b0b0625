/*
 * Pushes any throwable it receives onto the comments view model's error subject.
 */
package app.match

class ErrorForwarder(private val viewModel: CommentsViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.errorSubject.onNext(it)
    }
}
