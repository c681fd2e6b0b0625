/*
 * Observes the squad players and, when the nav arguments name a player, scrolls once to that
 * player's row, handing SquadItemShownHandler to the scroll runner.
 */
package app.ui.handlers

import androidx.lifecycle.Observer
import app.databinding.SquadBinding
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.ui.fragment.SquadFragment
import se.velrivik.pitch.utils.ScrollToPositionRunner

class SquadPlayerScrollObserver(
    private val fragment: SquadFragment,
    private val binding: SquadBinding
) : Observer<List<Player>> {

    override fun onChanged(players: List<Player>) {
        val playerId = fragment.navArgs.playerId
        // A negative playerId means no player was requested, so the observer just detaches.
        if (playerId >= 0) {
            val index = players.indexOfFirst { it.id == playerId }
            // If the player is missing it stays attached and tries again on the next list; once
            // found it detaches before posting, so the scroll happens only once.
            if (index >= 0) {
                fragment.viewModel.playersLiveData.removeObserver(this)
                binding.playersList.post(
                    ScrollToPositionRunner(
                        binding.playersList,
                        index,
                        SquadItemShownHandler(fragment)
                    )
                )
            }
        } else {
            fragment.viewModel.playersLiveData.removeObserver(this)
        }
    }
}
