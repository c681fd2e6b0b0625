package repository

import app.feed2.SportsDataRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.team.Match

/**
 * Fetches the match again on each tick of the match screen's refresh timer: the team's match by
 * id, under the team slug (api variant) the screen was opened with.
 */
class FetchMatchFunction(
    private val repository: SportsDataRepository,
    private val apiVariant: String,
    private val matchId: Long
) : Function<Long, Single<Match>> {
    override fun apply(tick: Long): Single<Match> = repository.apiV5.getTeamMatch(apiVariant, matchId)
}
