/*
 * Shows a list in a RecyclerView through data-binding layouts, with AsyncListDiffer working out
 * changes between submitted lists. A view type is the index of an item's binding in a list that
 * grows the first time each binding is met, so onCreateViewHolder can look the binding up by that
 * number. Each holder keeps its binding and inflated layout. Every bind sets the item, position
 * and count variables and the click listeners, then runs pending bindings at once. Bindings must
 * be in itemBindingSet before any item that needs them is shown.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

class BindingRecyclerAdapter : RecyclerView.Adapter<BindingRecyclerAdapter.BindingViewHolder>() {

	var lifecycleOwner: LifecycleOwner? = null
	/**
	 * A new differ starts with an empty current list, which getItemCount then reports until a list
	 * is submitted.
	 */
	var differ: AsyncListDiffer<*> = AsyncListDiffer(this, DefaultDiffCallback())
	val currentList: List<*> get() = differ.currentList
	private val bindings = mutableListOf<ItemBinding<*>>()
	/**
	 * Because this is a HashSet, the first match in getItemViewType follows hash order rather than
	 * the order bindings were added, so canHandle checks should not overlap.
	 */
	val itemBindingSet = HashSet<ItemBinding<*>>()
	var onBindListener: ((Any?) -> Unit)? = null

	/**
	 * A null list clears the adapter; the copy made by toList is what the differ later compares
	 * against.
	 */
	@Suppress("UNCHECKED_CAST")
	fun setItems(items: Iterable<*>?) {
		(differ as AsyncListDiffer<Any?>).submitList(items?.toList(), null)
	}

	override fun getItemCount(): Int {
		return currentList.size
	}

	override fun getItemViewType(position: Int): Int {
		val item = currentList[position]
		val binding = itemBindingSet.firstOrNull { it.canHandle(item) }
				?: throw IllegalArgumentException("No ItemBinding for $item")
		// Example: the first item matches binding B, so B gets type 0; a later item matching
		// binding A gets 1; items of B keep returning 0.
		var index = bindings.indexOf(binding)
		if (index < 0) {
			index = bindings.size
			bindings += binding
		}
		return index
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
		// viewType is always an index produced by getItemViewType, so the binding is already in
		// the list.
		val binding = bindings[viewType]
		val inflater = LayoutInflater.from(parent.context)
		val b = DataBindingUtil.inflate<ViewDataBinding>(inflater, binding.layoutResId, parent, false, null)
		b.lifecycleOwner = binding.lifecycleOwner ?: lifecycleOwner
		binding.extras.forEach { key, value -> b.setVariable(key, value) }
		return BindingViewHolder(binding, b)
	}

	override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
		val item = currentList[position]
		// The listener runs before any variable is set on the row.
		onBindListener?.invoke(item)
		// The count is read once, so onBindViewBinding and the count variable see the same value.
		val count = itemCount
		holder.itemBinding.onBindViewBinding(holder.binding, item, position, count)
		holder.binding.setVariable(holder.itemBinding.itemVariableId, item)
		holder.binding.setVariable(holder.itemBinding.positionVariableId, position)
		holder.binding.setVariable(holder.itemBinding.itemCountVariableId, count)
		holder.itemBinding.setupClickListeners(holder.itemView, item)
		// The row is measured with its item now: a binding run earlier without it (its lifecycle owner's start)
		// may have hidden its views, and a row dropped before the next frame would never bind again
		holder.binding.executePendingBindings()
	}

	override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
		// With payloads the same steps as a full bind run, since the payload contents are never
		// read.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position)
		} else {
			val item = currentList[position]
			onBindListener?.invoke(item)
			val count = itemCount
			holder.itemBinding.onBindViewBinding(holder.binding, item, position, count)
			holder.binding.setVariable(holder.itemBinding.itemVariableId, item)
			holder.binding.setVariable(holder.itemBinding.positionVariableId, position)
			holder.binding.setVariable(holder.itemBinding.itemCountVariableId, count)
			holder.itemBinding.setupClickListeners(holder.itemView, item)
			holder.binding.executePendingBindings()
		}
	}

	/**
	 * Keeps the binding chosen when the row was created; a recycled row keeps its view type, so
	 * that binding still fits.
	 */
	class BindingViewHolder(val itemBinding: ItemBinding<*>, val binding: ViewDataBinding)
		: RecyclerView.ViewHolder(binding.root)
}
