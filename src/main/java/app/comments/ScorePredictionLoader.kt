/*
 * Once a prediction is revealed, requests the user's rank for the match's tournament and hands
 * each successful result to RankPostHandler. A null or unrevealed prediction, or a match without a
 * tournament id, does nothing.
 */
package app.comments

import app.match.RankPostHandler
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.utils.TeamConfig

internal class ScorePredictionLoader(private val fragment: ClubCommentsFragment) : Function1<Any?, Unit> {

    override fun invoke(prediction: Any?) {
        val prediction = prediction as MiveTixPrediction?
        if (prediction?.isRevealed == true) with(fragment) {
            viewModel.run {
                val tournamentId = match.value?.tournamentId ?: return
                val userRank = formatter.apiWithTeamSlug.getMiveTixUserRankForTournament(TeamConfig.currentTeamSlug(), tournamentId)
                putDisposable(
                    "get_score_prediction_user_rank",
                    userRank.doOnSuccess { RankPostHandler(this)(it) }.subscribe({ }, { })
                )
            }
        }
    }
}
