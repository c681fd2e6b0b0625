/*
 * DiffUtil callback that treats a whole list of (PlayersOrder, Player) pairs as one item. Identity
 * comes from comparing keySelector results, content from list equality, and the change payload
 * from payloadProvider.
 */
package app.team.binding

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player
import kotlin.reflect.KClass

class ListDiffCallback(
    private val keySelector: (Any) -> Any?,
    private val payloadProvider: (Any, Any) -> Any?
) : TypedItemCallback<List<Pair<PlayersOrder, Player>>>() {

    /**
     * Erasure makes the filter accept any List, whatever its elements.
     */
    override val itemType: KClass<*> = List::class as KClass<List<Pair<PlayersOrder, Player>>>

    // Accepts only items of the list type
    override val itemFilter: (Any) -> Boolean = { item: Any? -> itemType.isInstance(item) }


    override fun isItemTheSame(
        old: List<Pair<PlayersOrder, Player>>,
        new: List<Pair<PlayersOrder, Player>>
    ): Boolean = keySelector(old) == keySelector(new)

    /**
     * Lists are equal when they have the same size and equal elements in the same order.
     */
    override fun isContentsTheSame(
        old: List<Pair<PlayersOrder, Player>>,
        new: List<Pair<PlayersOrder, Player>>
    ): Boolean = old == new

    override fun getChangePayloadOf(
        oldItem: List<Pair<PlayersOrder, Player>>,
        newItem: List<Pair<PlayersOrder, Player>>
    ): Any? = payloadProvider(oldItem, newItem)
}
