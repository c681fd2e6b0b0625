package app.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

interface ItemBinding<T> {

	val layoutResId: Int

	val itemVariableId: Int

	val positionVariableId: Int

	val itemCountVariableId: Int

	val lifecycleOwner: LifecycleOwner?

	val extras: SparseArray<*>

	/**
	 * Adapters pick the first binding whose canHandle accepts the item.
	 */
	fun canHandle(item: Any?): Boolean

	/**
	 * Called before the item, position and count variables are set on the binding.
	 */
	fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int)

	fun setupClickListeners(view: View, item: Any?)

	val diffCallback: DiffUtil.ItemCallback<*>?

	interface Builder<T> {

		fun setHandler(handler: (T) -> Boolean): Builder<T>

		fun setItemVariableId(variableId: Int): Builder<T>

		fun setPositionVariableId(variableId: Int): Builder<T>

		fun setItemCountVariableId(variableId: Int): Builder<T>

		fun setOnItemClickListener(viewId: Int, block: (View, T) -> Unit): Builder<T>

		fun putExtra(variableId: Int, value: Any?): Builder<T>

		fun build(): ItemBinding<T>

		fun setLifecycleOwner(owner: LifecycleOwner?): Builder<T>
	}
}
