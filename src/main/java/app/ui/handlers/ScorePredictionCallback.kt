package app.ui.handlers

import adapters.FunctionAdapter
import app.onboarding.ConsumerAdapter
import repository.DelegatingConsumer
import repository.ScorePredictorMapper
import se.velrivik.pitch.ui.fragment.MatchFragment
import viewmodel.ScorePredictionLoadHandler
import viewmodel.ScorePredictionResultHandler
import io.reactivex.internal.functions.Functions

class ScorePredictionCallback(private val fragment: MatchFragment) : (Boolean) -> Unit {

    override fun invoke(hasAccepted: Boolean) {
        // A false answer makes no request and leaves the view model untouched.
        if (hasAccepted) {
            val viewModel = fragment.viewModel
            val matchId = fragment.args.matchId
            val apiVariant = fragment.args.apiVariant
            val repository = viewModel.miveTixRepository()
            val request = repository.api.miveTix()
            val miveTix = request.m(FunctionAdapter(5, ScorePredictorMapper(repository, apiVariant, matchId)))
            val emptyConsumer = Functions.EMPTY_ACTION
            val loaded = ow.i_2(miveTix, ConsumerAdapter(4, ScorePredictionLoadHandler(viewModel)), emptyConsumer)
            val emptyAction = Functions.emptyConsumer()
            // Kept in the view model under "get_score_prediction". The load and result handlers
            // both report to the same view model.
            viewModel.putDisposable(
                "get_score_prediction",
                ow.h_2(loaded, DelegatingConsumer(5, ScorePredictionResultHandler(viewModel)), emptyAction).v()
            )
        }
    }
}
