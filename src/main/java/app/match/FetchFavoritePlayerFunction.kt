/*
 * Turns a user into a Single of their favorite player. It first loads the player list for the
 * configured API variant, then resolves the player id through FindPlayerByIdMapper against the
 * same repository.
 */
package app.match

import io.reactivex.Single
import app.feed2.FindPlayerByIdMapper
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.TeamConfig

class FetchFavoritePlayerFunction(private val viewModel: FavoritePlayerViewModel) : (User) -> Single<Player> {
    override fun invoke(user: User): Single<Player> {
        val repository = viewModel.menuBinder
        // The !! throws on a null id and toLong throws NumberFormatException on a non-numeric one,
        // both before any request starts.
        val playerId = user.favoritePlayerId!!.toLong()
        return repository.getPlayers(TeamConfig.apiVariant())
            .flatMap { FindPlayerByIdMapper(playerId, repository)(it) as Single<Player> }
    }
}
