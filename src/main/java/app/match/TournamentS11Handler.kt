package app.match

import se.velrivik.pitch.model.entities.tournaments.TournamentDetailsResponse

internal class TournamentS11Handler(private val viewModel: MatchDetailViewModel2) : Function1<TournamentDetailsResponse, Unit> {
    override fun invoke(p1: TournamentDetailsResponse) {
        // Liking is allowed exactly when the tournament has S11 enabled.
        viewModel.canLike.postValue(p1.isS11Enabled)
    }

}
