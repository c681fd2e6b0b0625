/*
 * Handles a tapped player with its stats. The player's full name is looked up by id in the view
 * model's current player list to track a tap event, then the player and the stats, converted to an
 * array, are passed to the profile navigation.
 */
package app.ui.handlers

import analytics.events.PlayerTappedEvent
import androidx.activity.u
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.ui.fragment.SquadFragment
import se.velrivik.pitch.utils.navigateWithDirections

class PlayerSelectHandler(private val fragment: SquadFragment) : (Pair<Player, List<PlayerStats>>) -> Unit {
    override fun invoke(data: Pair<Player, List<PlayerStats>>) {
        val (player, stats) = data
        val playerName = fragment.viewModel.playersLiveData.value?.find { it.id == player.id }?.fullName
        // If the list is unset or yields no name, no event is tracked, but navigation still runs.
        if (playerName != null) {
            PlayerTappedEvent(playerName).track(u.h)
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateWithDirections(
            ActionSquadToPlayerProfile(
                player,
                stats.toTypedArray()
            )
        )
    }
}
