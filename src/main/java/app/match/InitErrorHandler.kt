package app.match

import app.state.ErrorState
import se.velrivik.pitch.utils.wrapClassName

class InitErrorHandler(private val viewModel: MatchDetailViewModel2) : (Throwable) -> Unit {

    /**
     * Logs first, then emits an ErrorState whose action posts to reloadEvent (the match is loaded again).
     */
    override fun invoke(error: Throwable) {
        viewModel.run {
            wrapClassName().delegatingSink.logError("Error while init match: ${error.message}", error)

            loadState.onNext(
                ErrorState(error, retryAction = ClearLineupsAction(viewModel))
            )
        }
    }
}
