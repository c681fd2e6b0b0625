package app.match

import app.state.NullState

/**
 * Resets [MatchDetailViewModel.pollState] to idle and passes the received text on to the view model.
 */
class CommentInputHandler(private val owner: MatchDetailViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        val string = p1

        val viewModel = owner
        val idle = NullState
        // Poll state is cleared to idle before the text reaches the view model.
        viewModel.pollState.onNext(idle)
        MatchDetailViewModel.appendMessage(viewModel, string)
    }
}
