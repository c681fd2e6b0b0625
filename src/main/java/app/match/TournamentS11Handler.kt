package app.match

import se.velrivik.pitch.model.entities.tournaments.TournamentDetailsResponse

internal class TournamentS11Handler(private val viewModel: MatchDetailViewModel2) : Function1<TournamentDetailsResponse, Unit> {
    override fun invoke(p1: TournamentDetailsResponse) {
        // The match's Starting 11 is active exactly when its tournament has S11 enabled.
        viewModel.starting11Active.postValue(p1.isS11Enabled)
    }

}
