package app.match

import app.converters.LambdaMapper
import app.feed2.FindPlayerByIdMapper
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.AppConfig

class FetchFavoritePlayerFunction(private val viewModel: FavoritePlayerViewModel) : (User) -> bw.u<Player> {
    override fun invoke(user: User): bw.u<Player> {
        val repository = viewModel.sportsDataRepository
        // Throws on a null favorite id and on one that is not a decimal number.
        val playerId = user.favoritePlayerId!!.toLong()
        // Loads the whole player list, then picks the favorite by its id.
        return repository.getPlayers(AppConfig.current.apiVariant())
            .g(LambdaMapper(7, FindPlayerByIdMapper(playerId, repository)))
    }
}
