package viewmodel

import app.match.MatchDetailViewModel2
import se.velrivik.pitch.utils.wrapClassName

/** The match screen's first load (comments, details, extras) is done; only logs it. */
class InitCompleteHandler(private val viewModel: MatchDetailViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.wrapClassName().silentSink.log("init match completed")
    }
}
