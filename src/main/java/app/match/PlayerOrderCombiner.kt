/*
 * Builds the sort orders the players screen can offer from a player list and a lineup map, then
 * publishes the orders, the first one as the current order, and the players. Generic types are
 * cast away: t1 must be a List<Player>, t2 a Map, and the result is Unit.
 */
package app.match

import io.reactivex.functions.BiFunction
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class PlayerOrderCombiner<T1 : Any, T2 : Any, R : Any>(private val viewModel: PlayersViewModel) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val lineup = t2 as Map<*, *>
        val players = t1 as List<Player>
        val currentOrderList = mutableListOf<PlayersOrder>()
        val allOrders = PlayersOrder.values()
        // With a lineup, an order is kept if forced visible, or if visible and some player has a
        // non-zero value for it; without one only SQUAD_NUMBER is offered.
        if (lineup.toList().isNotEmpty()) {
            for (order in allOrders) {
                val isValid = when {
                    order.forceVisible -> true
                    !order.visible -> false
                    else -> players.any { it.getValue(order) != 0 }
                }
                if (isValid) {
                    currentOrderList.add(order)
                }
            }
        } else {
            for (order in allOrders) {
                if (order == PlayersOrder.SQUAD_NUMBER) {
                    currentOrderList += order
                }
            }
        }
        viewModel.ordersSubject.onNext(currentOrderList)
        // first() throws NoSuchElementException when no order qualified.
        viewModel.orderSubject.onNext(currentOrderList.first())
        viewModel.playersSource.onNext(players)
        return Unit as R
    }
}
