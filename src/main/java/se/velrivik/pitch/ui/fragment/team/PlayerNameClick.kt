/*
 * Handles a tap on a player's name by navigating to the directions that KeyFactory builds from
 * that name and 1. The tapped view is ignored.
 */
package se.velrivik.pitch.ui.fragment.team

import android.view.View
import androidx.navigation.fragment.findNavController
import app.team.binding.KeyFactory
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.navigateWithDirections

internal class PlayerNameClick(private val fragment: FootballTeamFragment) : Function2<View, Player, Unit> {

    override fun invoke(view: View, player: Player) {
        fragment.findNavController().navigateWithDirections(KeyFactory.create(player.name, 1))
    }
}
