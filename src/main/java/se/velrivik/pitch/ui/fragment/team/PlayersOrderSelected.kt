/*
 * Navigates when a players order is chosen, using the directions that KeyFactory builds from the
 * order's name and 1.
 */
package se.velrivik.pitch.ui.fragment.team

import androidx.navigation.fragment.findNavController
import app.team.binding.KeyFactory
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.utils.navigateWithDirections

internal class PlayersOrderSelected(private val fragment: FootballTeamFragment) : Function1<PlayersOrder, Unit> {

    override fun invoke(order: PlayersOrder) {
        fragment.findNavController().navigateWithDirections(KeyFactory.create(order.name, 1))
    }
}
