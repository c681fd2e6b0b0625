/*
 * Diffs whole lists of Pair<PlayersOrder, Player>. Two lists are the same item when keySelector
 * yields equal keys. Their contents match when they hold equal elements in the same order, and
 * contentComparator gives the payload.
 */
package app.team.binding

import app.binding.TypedItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class PlayersOrderListDiffCallback(
    private val keySelector: (List<Pair<PlayersOrder, Player>>) -> Any?,
    private val contentComparator: (List<Pair<PlayersOrder, Player>>, List<Pair<PlayersOrder, Player>>) -> Any?) : TypedItemCallback<List<Pair<PlayersOrder, Player>>>() {

    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }
    /**
     * isInstance checks only that a value is a List, so every list passes itemFilter, empty ones
     * included.
     */
    override val itemType: KClass<*> = List::class as KClass<List<Pair<PlayersOrder, Player>>>

    override fun isContentsTheSame(oldItem: List<Pair<PlayersOrder, Player>>, newItem: List<Pair<PlayersOrder, Player>>) = oldItem == newItem
    override fun isItemTheSame(oldItem: List<Pair<PlayersOrder, Player>>, newItem: List<Pair<PlayersOrder, Player>>) = keySelector(oldItem) == keySelector(newItem)
    override fun getChangePayloadOf(oldItem: List<Pair<PlayersOrder, Player>>, newItem: List<Pair<PlayersOrder, Player>>) = contentComparator(oldItem, newItem)
}
