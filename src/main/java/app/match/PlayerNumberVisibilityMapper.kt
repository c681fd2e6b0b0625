/*
 * Sets each player's showNumber from the hideNumber setting and returns the same list.
 */
package app.match

import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.AppConfig

class PlayerNumberVisibilityMapper(private val viewModel: TeamsViewModel) : (List<Player>) -> List<Player> {
    override fun invoke(players: List<Player>): List<Player> {
        // apply returns the receiver, so the players change in place and the caller gets back the
        // list it passed in.
        val updatedPlayers = players.apply {
            players.forEach { it.showNumber = !AppConfig.settings().hideNumber }
        }
        return updatedPlayers
    }
}
