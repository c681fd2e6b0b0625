/*
 * A DiffUtil item callback for ItemListButton lists. Two items count as the same when they are
 * equal. Their contents match when contentKey gives equal keys for both. The payload for a change
 * comes from the changePayload function. itemFilter limits the callback to values that are
 * ItemListButton instances.
 */
package app.itemlist

import app.binding.TypedItemCallback
import kotlin.reflect.KClass

class ItemDiffCallback(
        private val contentKey: (ItemListButton) -> Any?,
        private val changePayload: (ItemListButton, ItemListButton) -> Any?
) : TypedItemCallback<ItemListButton>() {

    override val itemType: KClass<ItemListButton> = ItemListButton::class

    override val itemFilter: Function1<Any, Boolean> = object : Function1<Any, Boolean> {
        override fun invoke(item: Any): Boolean = itemType.isInstance(item)
    }

    /**
     * Identity uses equals, so whether two buttons match depends on how the implementing class
     * defines equality.
     */
    override fun isItemTheSame(oldItem: ItemListButton, newItem: ItemListButton): Boolean = oldItem == newItem

    override fun isContentsTheSame(oldItem: ItemListButton, newItem: ItemListButton): Boolean =
            this.contentKey(oldItem) == this.contentKey(newItem)

    override fun getChangePayloadOf(oldItem: ItemListButton, newItem: ItemListButton): Any? =
            this.changePayload(oldItem, newItem)

}
