/*
 * Maps each order to the player with the highest value for it, ignoring values of zero or less; an
 * order no player scores on gets no entry, so the map may be empty.
 */
package app.tortavo

import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class BestPlayersByOrder(val orders: Array<PlayersOrder>) : (List<Player>) -> Map<PlayersOrder, Player> {
    override fun invoke(list: List<Player>): Map<PlayersOrder, Player> {
        val map = HashMap<PlayersOrder, Player>()
        for (order in orders) {
            fun Player.orderValue(): Int = this.getValue(order)
            // On a tie the player earlier in the list wins.
            val max: Player? = list.filter { it.orderValue() > 0 }.maxByOrNull { it.orderValue() }
            if (max != null) {
                map[order] = max
            }
        }
        return map
    }
}
