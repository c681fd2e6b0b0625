/*
 * Publishes a player paired with the PlayerStats items in a results list; items of other types are
 * dropped.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats

class PlayerResultsHandler(private val viewModel: PlayersViewModel, private val player: Player) : Function1<List<*>, Unit>
{
    override fun invoke(items: List<*>)
    {
        // An empty list posts nothing.
        if (items.isNotEmpty())
            viewModel.playerStatsSubject.postValue(Pair(player, items.filterIsInstance<PlayerStats>()))
    }
}
