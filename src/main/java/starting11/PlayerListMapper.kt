/*
 * Converts each Player through Starting11Player.fromPlayer, keeping order and size; empty input
 * gives an empty list.
 */
package starting11

import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.starting11.Starting11Player

object PlayerListMapper:(List<Player>) -> List<Starting11Player> {
    override fun invoke(p1: List<Player>): List<Starting11Player> = p1.map { Starting11Player.fromPlayer(it) }

}
