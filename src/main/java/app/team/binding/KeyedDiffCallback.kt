package app.team.binding

import app.binding.TypedItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable

/**
 * A [TypedItemCallback] for [BasketballTable] items which checks whether items are the same
 * by checking the results of a given key function.
 */
class KeyedDiffCallback(
        private val keyExtractor: (BasketballTable?) -> Any?,
        private val payloadFunction: (BasketballTable?, BasketballTable?) -> Any?
) :
        TypedItemCallback<BasketballTable>()  {
    override val itemType: KClass<BasketballTable> = BasketballTable::class
    /**
     * Accepts BasketballTable and its subclasses; null never passes.
     */
    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }

    /**
     * Content equality relies on BasketballTable's equals.
     */
    override fun isContentsTheSame(oldItem: BasketballTable, newItem: BasketballTable): Boolean = oldItem == newItem

    /**
     * Identity depends only on the extracted key, so two items with equal keys count as the same
     * row even if their contents differ.
     */
    override fun isItemTheSame(oldItem: BasketballTable, newItem: BasketballTable): Boolean = keyExtractor(oldItem) == keyExtractor(newItem)

    /**
     * The payload comes entirely from the supplied function.
     */
    override fun getChangePayloadOf(oldItem: BasketballTable, newItem: BasketballTable): Any? = payloadFunction(oldItem, newItem)

}
