/*
 * Diffs Pair<PlayersOrder, Player> rows. Two rows are the same item when keySelector yields equal
 * keys (two nulls count as equal). Their contents match when both Pair components are equal, and
 * contentComparator supplies the change payload.
 */
package app.team.binding

import app.binding.TypedItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class PlayerItemDiffCallback(
    private val keySelector: (Pair<PlayersOrder, Player>) -> Any?,
    private val contentComparator: (Pair<PlayersOrder, Player>, Pair<PlayersOrder, Player>) -> Any?) : TypedItemCallback<Pair<PlayersOrder, Player>>() {

    /**
     * The lambda reads itemType only when called, so declaring it first is fine. isInstance
     * accepts any Pair because element types are erased.
     */
    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }
    override val itemType: KClass<*> = Pair::class as KClass<Pair<PlayersOrder, Player>>

    override fun isContentsTheSame(oldItem: Pair<PlayersOrder, Player>, newItem: Pair<PlayersOrder, Player>) = oldItem == newItem
    override fun isItemTheSame(oldItem: Pair<PlayersOrder, Player>, newItem: Pair<PlayersOrder, Player>) = keySelector(oldItem) == keySelector(newItem)
    override fun getChangePayloadOf(oldItem: Pair<PlayersOrder, Player>, newItem: Pair<PlayersOrder, Player>) = contentComparator(oldItem, newItem)
}
