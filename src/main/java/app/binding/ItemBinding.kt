/*
 * Describes how one kind of item is shown: the layout to inflate, the data-binding variables that
 * receive the item, position and count, extra variables, click listeners and an optional lifecycle
 * owner. Adapters ask canHandle to pick a binding, inflate layoutResId, set the extras and call
 * onBindViewBinding, then set the variables and listeners. The builder returned by builder()
 * collects these settings. build() copies them, so later builder calls do not change bindings
 * already built.
 */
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
	 * True when this binding should show the item; adapters use the first binding that returns
	 * true.
	 */
	fun canHandle(item: Any?): Boolean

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

	companion object {
		/** A builder for items of any one type; its bindings take every item they are given. */
		fun <T> builder(layoutResId: Int): Builder<T> = object : Builder<T> {
			private var handler: (T) -> Boolean = { true }
			private var itemVariableId = 0
			private var positionVariableId = 0
			private var itemCountVariableId = 0
			private var lifecycleOwner: LifecycleOwner? = null
			private val extras = SparseArray<Any?>()
			// Keyed by view id; the key -1 means the whole item view in setupClickListeners.
			private val clickListeners = SparseArray<(View, T) -> Unit>()

			override fun setHandler(handler: (T) -> Boolean) = apply { this.handler = handler }
			override fun setItemVariableId(variableId: Int) = apply { itemVariableId = variableId }
			override fun setPositionVariableId(variableId: Int) = apply { positionVariableId = variableId }
			override fun setItemCountVariableId(variableId: Int) = apply { itemCountVariableId = variableId }
			// A second listener for the same view id replaces the first.
			override fun setOnItemClickListener(viewId: Int, block: (View, T) -> Unit) = apply { clickListeners.put(viewId, block) }
			override fun putExtra(variableId: Int, value: Any?) = apply { extras.put(variableId, value) }
			override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { lifecycleOwner = owner }

			@Suppress("UNCHECKED_CAST")
			override fun build(): ItemBinding<T> {
				val built = this
				return object : ItemBinding<T> {
					override val layoutResId = layoutResId
					override val itemVariableId = built.itemVariableId
					override val positionVariableId = built.positionVariableId
					override val itemCountVariableId = built.itemCountVariableId
					override val lifecycleOwner = built.lifecycleOwner
					/**
					 * Cloned, so putExtra calls on the builder after build do not reach this
					 * binding.
					 */
					override val extras = built.extras.clone()
					override val diffCallback: DiffUtil.ItemCallback<*>? = null
					private val handler = built.handler
					private val clickListeners = built.clickListeners.clone()

					/**
					 * The cast to T is unchecked at runtime, so any non-null item reaches handler.
					 * A handler that then uses members of T throws ClassCastException, which
					 * counts as not handled, and a null item gives false.
					 */
					override fun canHandle(item: Any?) = try {
						(item as? T)?.let(handler) ?: false
					} catch (e: ClassCastException) {
						false
					}
					/**
					 * Does nothing; all data reaches the layout through the variable ids.
					 */
					override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {}
					override fun setupClickListeners(view: View, item: Any?) {
						for (index in 0 until clickListeners.size()) {
							val key = clickListeners.keyAt(index)
							// Key -1 targets the row itself; any other key must name a view inside
							// it, or the !! throws NullPointerException.
							val target = if (key == -1) view else view.findViewById<View>(key)!!
							// Each click calls the listener stored at this index with the item
							// given at bind time.
							target.setOnClickListener { clickListeners.valueAt(index)(it, item as T) }
						}
					}
				}
			}
		}
	}
}
