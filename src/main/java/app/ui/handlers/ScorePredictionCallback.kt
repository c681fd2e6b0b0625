/*
 * On acceptance, subscribes to the primary socket channel mapped through ScorePredictorMapper for
 * the fragment's match and API variant. It clears the prediction on subscribe and feeds each event
 * to the view model's prediction state.
 */
package app.ui.handlers

import app.feed2.MiveTixRepository
import app.onboarding.ConsumerAdapter
import app.match.ClearPredictionConsumer
import repository.ScorePredictorMapper
import se.velrivik.pitch.ui.fragment.MatchFragment
import app.match.PredictionStateConsumer
import io.reactivex.internal.functions.Functions

class ScorePredictionCallback(private val fragment: MatchFragment) : (Boolean) -> Unit {

    override fun invoke(hasAccepted: Boolean) {
        // A false argument does nothing.
        if (hasAccepted) {
            val viewModel = fragment.viewModel
            val matchId = fragment.args.matchId
            val apiVariant = fragment.args.apiVariant
            val repository = viewModel.formatter
            val request = repository.socketRepository.observePrimaryChannel
            val miveTix = request.flatMap<Any>(ScorePredictorMapper(repository, apiVariant, matchId))
            val emptyConsumer = Functions.EMPTY_ACTION
            val loaded = miveTix.doOnSubscribe { ClearPredictionConsumer(viewModel)(it) }
            val emptyAction = Functions.emptyConsumer<Any>()
            viewModel.putDisposable(
                "get_score_prediction",
                loaded.subscribe({ PredictionStateConsumer(viewModel)(it as MiveTixRepository.MiveTixEvent) }, { })
            )
        }
    }
}
