/*
 * For a lineup, fetches every player of the team slug using PlayerStatus.ALL, unwraps the data and
 * binds the players to the lineup through LineupPlayerBinder.
 */
package app.feed2

import se.velrivik.pitch.model.entities.PlayerStatus
import se.velrivik.pitch.model.entities.starting11.Starting11Lineup

private class LineupSquadFetcher(private val repository: SportsDataRepository, private val teamSlug: String) :
    (Starting11Lineup) -> io.reactivex.Single<*> {

    override fun invoke(lineup: Starting11Lineup): io.reactivex.Single<*> =
        repository.apiWithTeamSlug.getPlayers(teamSlug, PlayerStatus.ALL.value).map { it.data }.map { LineupPlayerBinder(lineup)(it) }
}
