package app.comments

import app.match.RankPostHandler
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.utils.AppConfig
import app.tortavo.FunctionAdapter

internal class ScorePredictionLoader(private val fragment: ClubCommentsFragment) : Function1<Any?, Unit> {

    override fun invoke(prediction: Any?) {
        val prediction = prediction as MiveTixPrediction?
        if (prediction?.isRevealed == true) with(fragment) {
            viewModel.run {
                // Without a tournament id, no request is made.
                val tournamentId = match.value?.tournamentId ?: return
                // The rank is requested for the configured team within this match's tournament.
                val userRank = repository().api.getUserRank(AppConfig.apiConfig.teamId(), tournamentId)
                putDisposable(
                    "get_score_prediction_user_rank",
                    io.reactivex.internal.operators.single.SingleDoOnSuccess(userRank, FunctionAdapter(RankPostHandler(this), 5)).k()
                )
            }
        }
    }
}
