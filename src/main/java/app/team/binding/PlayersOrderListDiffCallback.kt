package app.team.binding

import app.binding.TypedItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

/**
 * Diff callback for the case where a whole list of order/player pairs is one adapter item.
 */
class PlayersOrderListDiffCallback(
    private val keySelector: (List<Pair<PlayersOrder, Player>>) -> Any?,
    private val contentComparator: (List<Pair<PlayersOrder, Player>>, List<Pair<PlayersOrder, Player>>) -> Any?) : TypedItemCallback<List<Pair<PlayersOrder, Player>>>() {

    /**
     * Matches any List, because element types are erased at runtime.
     */
    override val keyMapper: (Any) -> Boolean = { listType.isInstance(it) }
    override val listType: KClass<List<Pair<PlayersOrder, Player>>> = List::class as KClass<List<Pair<PlayersOrder, Player>>>

    override fun areContentsTheSame(oldItem: List<Pair<PlayersOrder, Player>>, newItem: List<Pair<PlayersOrder, Player>>) = oldItem == newItem
    /**
     * Identity comes from keySelector, while contents use list equality. A change in any pair
     * counts as changed.
     */
    override fun areItemsTheSame(oldItem: List<Pair<PlayersOrder, Player>>, newItem: List<Pair<PlayersOrder, Player>>) = keySelector(oldItem) == keySelector(newItem)
    override fun getChangePayload(oldItem: List<Pair<PlayersOrder, Player>>, newItem: List<Pair<PlayersOrder, Player>>) = contentComparator(oldItem, newItem)
}
