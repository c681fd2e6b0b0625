/*
 * Each question is answered by a callback picked from the insertion-ordered itemBindings by
 * testing only the old item. The new item is never filtered. A TypedItemCallback gives false or
 * null when the two items are not both its type, so an item whose type changed reads as a
 * different item.
 */
package app.binding

import androidx.recyclerview.widget.DiffUtil

// Delegates to the first callback whose filter accepts the old item, otherwise to the default callback
abstract class CompositeDiffCallback : DiffUtil.ItemCallback<Any>() {

	abstract val itemBindings: LinkedHashSet<TypedItemCallback<*>>

	abstract val defaultCallback: DefaultDiffCallback

	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		val binding = itemBindings.firstOrNull { it.itemFilter(oldItem) }
		return binding?.areContentsTheSame(oldItem, newItem) ?: defaultCallback.areContentsTheSame(oldItem, newItem)
	}

	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		val binding = itemBindings.firstOrNull { it.itemFilter(oldItem) }
		return binding?.areItemsTheSame(oldItem, newItem) ?: defaultCallback.areItemsTheSame(oldItem, newItem)
	}

	override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
		val binding = itemBindings.firstOrNull { it.itemFilter(oldItem) }
		// A null payload from a typed callback falls through to the default callback, which does
		// not override getChangePayload.
		return binding?.getChangePayload(oldItem, newItem) ?: defaultCallback.getChangePayload(oldItem, newItem)
	}
}
