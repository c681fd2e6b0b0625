/*
 * Lets a diff callback be written for one item type while DiffUtil hands it Any. Each override
 * checks both items with itemType.isInstance before the unchecked cast to T, so subclasses only
 * see pairs of their type. itemFilter is what CompositeDiffCallback uses to pick this callback.
 * itemType should match T, because a wider itemType lets other objects reach the typed methods.
 */
package app.binding

import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
abstract class TypedItemCallback<T : Any> : DiffUtil.ItemCallback<Any>() {

	abstract val itemType: KClass<*>

	abstract val itemFilter: (Any) -> Boolean

	abstract fun isItemTheSame(oldItem: T, newItem: T): Boolean

	abstract fun isContentsTheSame(oldItem: T, newItem: T): Boolean

	abstract fun getChangePayloadOf(oldItem: T, newItem: T): Any?

	// Items that are not both of the handled type are never treated as equal
	public override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		return if (itemType.isInstance(oldItem) && itemType.isInstance(newItem)) {
			isContentsTheSame(oldItem as T, newItem as T)
		} else false
	}

	/**
	 * Items of different types are never the same item, so DiffUtil sees a removal and an
	 * insertion instead of a change.
	 */
	public override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		return if (itemType.isInstance(oldItem) && itemType.isInstance(newItem)) {
			isItemTheSame(oldItem as T, newItem as T)
		} else false
	}

	/**
	 * No payload is produced unless both items are of the handled type.
	 */
	public override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
		return if (itemType.isInstance(oldItem) && itemType.isInstance(newItem)) {
			getChangePayloadOf(oldItem as T, newItem as T)
		} else null
	}

	companion object {

	}
}
