/*
 * Stateless map function that unwraps tournament details from a SingleDataResponse by returning
 * its data field.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SingleDataResponse
import se.velrivik.pitch.model.entities.tournaments.TournamentDetailsResponse

object TournamentDetailsExtractor : (SingleDataResponse<TournamentDetailsResponse>) -> TournamentDetailsResponse {
    override fun invoke(it: SingleDataResponse<TournamentDetailsResponse>): TournamentDetailsResponse = it.data
}
