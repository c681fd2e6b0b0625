/*
 * Searches a response's data for the first player with playerId and returns a Single. A match
 * gives a successful Single; no match gives an error Single carrying the localized
 * player-not-found message.
 */
package app.feed2

import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Player
import java.util.NoSuchElementException

class FindPlayerByIdMapper(private val playerId: Long, private val provider: SportsDataRepository) : (DataResponse<*>) -> Any {

    override fun invoke(response: DataResponse<*>): Any {
        val player = (response.data as Iterable<Player>).firstOrNull { it.id == playerId }
        return if (player == null) io.reactivex.Single.error<Player>(NoSuchElementException(provider.context.getString(R.string.player_not_found))) else io.reactivex.Single.just(player)
    }
}
