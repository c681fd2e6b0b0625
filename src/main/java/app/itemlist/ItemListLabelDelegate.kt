/*
 * Supplies the DiffUtil callback for labels: item identity comes from mapper, content equality
 * from the data class, and change payloads from payloadMapper.
 */
package app.itemlist

import app.binding.TypedItemCallback
import kotlin.reflect.KClass

class ItemListLabelDelegate(private val mapper: (ItemListLabel) -> Any?, private val payloadMapper: (ItemListLabel, ItemListLabel) -> Any?) : TypedItemCallback<ItemListLabel>() {
    override val itemType: KClass<ItemListLabel>
        get() = ItemListLabel::class

    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }

    /**
     * With TitleIdMapper, labels with titleResId 5 and navigation ids 0 and 7 count as the same
     * item, but their contents differ.
     */
    override fun isItemTheSame(oldItem: ItemListLabel, newItem: ItemListLabel): Boolean {
        return mapper(oldItem) == mapper(newItem)
    }

    override fun getChangePayloadOf(oldItem: ItemListLabel, newItem: ItemListLabel): Any? {
        return payloadMapper(oldItem, newItem)
    }

    override fun isContentsTheSame(oldItem: ItemListLabel, newItem: ItemListLabel): Boolean =
            oldItem == newItem
}
