/*
 * Maps prediction events from the repository onto the view model's scorePrediction LiveData.
 */
package app.match

import app.feed2.MiveTixRepository
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction

class PredictionStateConsumer(
    private val viewModel: MatchDetailViewModel2
) : (MiveTixRepository.MiveTixEvent) -> Unit {
    override fun invoke(event: MiveTixRepository.MiveTixEvent) {
        val model = viewModel
        // An exist event posts the repository's prediction. A stop event posts a new prediction
        // holding only the home and away logos of the current match, which are null when no match
        // is loaded. Any other event leaves the value unchanged.
        when (event) {
            is MiveTixRepository.MiveTixExistEvent -> model.scorePrediction.postValue(event.scorePrediction)
            is MiveTixRepository.MiveTixStopEvent -> model.scorePrediction.postValue(
                MiveTixPrediction(
                    firstTeamLogo = viewModel.match.value?.homeTeamLogoUrl,
                    secondTeamLogo = viewModel.match.value?.awayTeamLogoUrl
                )
            )
            else -> {}
        }
    }
}
